/*
 * Parcelable records of each article view's saved state, kept by news id in one list.
 */
package pl.obsalix.news.news.content

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
internal data class SavedState(val viewsStates: MutableList<NewsViewState>) : Parcelable

@Parcelize
internal data class NewsViewState(val newsId: String?, val state: Parcelable?) : Parcelable
