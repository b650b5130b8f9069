/*
 * Serves as one Parcelable.Creator for many classes, with type choosing the class. For most types
 * it delegates to that class's own CREATOR or parcel constructor. For the app's news, photo-embed
 * and consent types it reads the fields here, in the order they must have been written. newArray
 * uses the same numbering, and in both methods any type outside 0 to 28 falls through to
 * ShareLinkContent.
 */
package app.parcel

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

import com.facebook.AccessToken
import com.facebook.AuthenticationToken
import com.facebook.AuthenticationTokenClaims
import com.facebook.AuthenticationTokenHeader
import com.facebook.FacebookRequestError
import com.facebook.GraphRequest
import com.facebook.Profile
import com.facebook.share.internal.ShareFeedContent
import com.facebook.share.model.AppGroupCreationContent
import com.facebook.share.model.CameraEffectArguments
import com.facebook.share.model.CameraEffectTextures
import com.facebook.share.model.GameRequestContent
import com.facebook.share.model.ShareCameraEffectContent
import com.facebook.share.model.ShareHashtag
import com.facebook.share.model.ShareLinkContent
import com.google.android.exoplayer2.container.CreationTime
import com.google.android.exoplayer2.container.Mp4LocationData
import com.google.android.exoplayer2.container.XmpData
import com.google.android.exoplayer2.drm.DrmInitData
import com.google.android.exoplayer2.metadata.scte35.TimeSignalCommand
import com.google.android.exoplayer2.metadata.vorbis.VorbisComment
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.offline.StreamKey
import com.google.android.exoplayer2.scheduler.Requirements
import com.google.gson.JsonParser

import app.dispatch2.ArgumentsBuilder
import app.dispatch3.CallbackHolder

import java.util.ArrayList

import pl.obsalix.news.backend.api.pojo.area.AVideo
import pl.obsalix.news.backend.api.pojo.news.ANewsEntry
import pl.obsalix.news.backend.api.pojo.news.ANewsSponsoredMark
import pl.obsalix.news.backend.api.pojo.news.AuthorName
import pl.obsalix.news.backend.api.pojo.news.contentV2.embed.AAlbumPhotoEmbedV2
import pl.obsalix.news.backend.api.pojo.news.contentV2.embed.APhotoEmbedV2
import pl.obsalix.news.backend.pojo.NewsPlatform
import pl.obsalix.rodo.tcf.ConsentItem
import pl.obsalix.rodo.tcf.RawData
import pl.obsalix.rodo.tcf.TcfConsentData

class ParcelableCreator(val type: Int) : Parcelable.Creator<Any> {
    /**
     * Each read advances the parcel's position, so a branch must consume exactly what the matching
     * writer produced; reading too few or too many values shifts every later value.
     */
    override fun createFromParcel(parcel: Parcel): Any? {
        // Types 0 to 8, 13 to 17 and 19 delegate to a CREATOR, and 22 to 26 and 28 to a
        // constructor taking the parcel; the rest read their fields here.
        return when (type) {
            0 -> TimeSignalCommand.CREATOR.createFromParcel(parcel)
            1 -> AccessToken.CREATOR.createFromParcel(parcel)
            2 -> AuthenticationToken.CREATOR.createFromParcel(parcel)
            3 -> AuthenticationTokenClaims.CREATOR.createFromParcel(parcel)
            4 -> AuthenticationTokenHeader.CREATOR.createFromParcel(parcel)
            // Reads three ints, then four strings, in that order (the SDK's own creator).
            5 -> FacebookRequestError.CREATOR.createFromParcel(parcel)
            6 -> GraphRequest.ParcelableResourceWithMimeType.CREATOR.createFromParcel(parcel)
            7 -> Profile.CREATOR.createFromParcel(parcel)
            8 -> VorbisComment.CREATOR.createFromParcel(parcel)
            // Arguments are evaluated left to right, which fixes the read order. Nullable fields
            // start with an int flag: 0 means null and nothing more is read; otherwise the value
            // follows. Example: ints 1, 0 for the fifth argument give false, and a lone 0 gives
            // null. Lists add a count after the flag, then that many readValue entries through
            // readValueList.
            9 -> ANewsEntry(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else readValueList(parcel, parcel.readInt()),
                parcel.readValue(ANewsEntry::class.java.classLoader) as AVideo?,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readValue(ANewsEntry::class.java.classLoader) as AuthorName?,
                if (parcel.readInt() == 0) null else NewsPlatform.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else readValueList(parcel, parcel.readInt()),
                parcel.readValue(ANewsEntry::class.java.classLoader) as ANewsSponsoredMark?
            )
            // The third string, when present, is parsed with Gson's JsonParser.parseString; a null
            // string stays null.
            10 -> ConsentItem(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()?.let(JsonParser::parseString)
            )
            // Reads the id, then a count and that many ConsentItem entries for purposes, then the
            // same for vendors. Neither list has a null flag, so a count of 0 gives an empty list.
            11 -> {
                val id = parcel.readString()
                val purposes = parcel.run {
                    List(readInt()) { ConsentItem.CREATOR.createFromParcel(this) }
                }
                val vendors = parcel.run {
                    List(readInt()) { ConsentItem.CREATOR.createFromParcel(this) }
                }

                RawData(id, purposes, vendors)
            }
            // The nested RawData is read in place by its own CREATOR, after the string and the
            // int.
            12 -> TcfConsentData(
                parcel.readString(),
                parcel.readInt(),
                RawData.CREATOR.createFromParcel(parcel)
            )
            13 -> CreationTime.CREATOR.createFromParcel(parcel)
            14 -> Mp4LocationData.CREATOR.createFromParcel(parcel)
            15 -> XmpData.CREATOR.createFromParcel(parcel)
            16 -> DownloadRequest.CREATOR.createFromParcel(parcel)
            17 -> StreamKey.CREATOR.createFromParcel(parcel)
            // Requirements is rebuilt from a single int.
            18 -> Requirements(parcel.readInt())
            19 -> DrmInitData.CREATOR.createFromParcel(parcel)
            // The photo list carries a flag int: 0 yields null, and any other value is followed by
            // a count and that many APhotoEmbedV2 entries.
            20 -> AAlbumPhotoEmbedV2(
                parcel.readString(),
                when {
                    parcel.readInt() != 0 -> parcel.run {
                        List(readInt()) { APhotoEmbedV2.CREATOR.createFromParcel(this) }
                    }
                    else -> {
                        null
                    }
                }
            )
            // Six strings in constructor order, each of which may be null.
            21 -> APhotoEmbedV2(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

            22 -> ShareFeedContent(parcel)
            23 -> AppGroupCreationContent(parcel)
            24 -> CameraEffectArguments(parcel)
            25 -> CameraEffectTextures(parcel)
            26 -> GameRequestContent(parcel)
            // The constructor consumes its part of the parcel first, and the reads below continue
            // after it. The arguments and textures are read as parcelables, and their contents are
            // copied into fresh builders. A null parcelable therefore still yields an empty
            // CameraEffectArguments or CameraEffectTextures rather than null.
            27 -> ShareCameraEffectContent(parcel).also {
                it.v = parcel.readString()
                val builder = ArgumentsBuilder()
                val effectArguments = parcel.readParcelable<CameraEffectArguments>(
                    CameraEffectArguments::class.java.classLoader
                )
                if (effectArguments != null) {
                    builder.params.putAll(effectArguments.c)
                }
                it.w = CameraEffectArguments(builder)
                // The code relies on this holder's value being a Bundle, since the cast below
                // throws otherwise.
                val texturesBuilder = CallbackHolder(7)
                val effectTextures = parcel.readParcelable<CameraEffectTextures>(
                    CameraEffectTextures::class.java.classLoader
                )
                if (effectTextures != null) {
                    (texturesBuilder.value as Bundle).putAll(effectTextures.c)
                }
                it.x = CameraEffectTextures(texturesBuilder)
            }
            28 -> ShareHashtag(parcel)
            else ->
                ShareLinkContent(parcel)
        }
    }

    // Reads [size] values written with Parcel.writeValue.
    @Suppress("UNCHECKED_CAST")
    private fun <T> readValueList(parcel: Parcel, size: Int): ArrayList<T> {
        // Pre-sizes the list to size; a negative count read from a corrupt parcel makes ArrayList
        // throw IllegalArgumentException. The cast to T is unchecked, so a wrong element type
        // shows up only where the element is used.
        val list = ArrayList<T>(size)
        for (i in 0 until size) {
            list.add(parcel.readValue(ANewsEntry::class.java.classLoader) as T)
        }
        return list
    }

    /**
     * Returns an array of the class that createFromParcel builds for the same type, with every
     * slot starting as null.
     */
    override fun newArray(size: Int): Array<*> {
        return when (type) {
            0 -> arrayOfNulls<TimeSignalCommand>(size)
            1 -> arrayOfNulls<AccessToken>(size)
            2 -> arrayOfNulls<AuthenticationToken>(size)
            3 -> arrayOfNulls<AuthenticationTokenClaims>(size)
            4 -> arrayOfNulls<AuthenticationTokenHeader>(size)
            5 -> arrayOfNulls<FacebookRequestError>(size)
            6 -> arrayOfNulls<GraphRequest.ParcelableResourceWithMimeType<*>>(size)
            7 -> arrayOfNulls<Profile>(size)
            8 -> arrayOfNulls<VorbisComment>(size)
            9 -> arrayOfNulls<ANewsEntry>(size)
            10 -> arrayOfNulls<ConsentItem>(size)
            11 -> arrayOfNulls<RawData>(size)
            12 -> arrayOfNulls<TcfConsentData>(size)
            13 -> arrayOfNulls<CreationTime>(size)
            14 -> arrayOfNulls<Mp4LocationData>(size)
            15 -> arrayOfNulls<XmpData>(size)
            16 -> arrayOfNulls<DownloadRequest>(size)
            17 -> arrayOfNulls<StreamKey>(size)
            18 -> arrayOfNulls<Requirements>(size)
            19 -> arrayOfNulls<DrmInitData>(size)
            20 -> arrayOfNulls<AAlbumPhotoEmbedV2>(size)
            21 -> arrayOfNulls<APhotoEmbedV2>(size)
            22 -> arrayOfNulls<ShareFeedContent>(size)
            23 -> arrayOfNulls<AppGroupCreationContent>(size)
            24 -> arrayOfNulls<CameraEffectArguments>(size)
            25 -> arrayOfNulls<CameraEffectTextures>(size)
            26 -> arrayOfNulls<GameRequestContent>(size)
            27 -> arrayOfNulls<ShareCameraEffectContent>(size)
            28 -> arrayOfNulls<ShareHashtag>(size)
            else ->
                arrayOfNulls<ShareLinkContent>(size)
        }
    }
}
