// Stand-in for the Facebook share SDK's feed content (the share SDK is not served here); built only
// by app.parcel.ParcelableCreator kind 22, which no app code uses.
package com.facebook.share.internal

import android.os.Parcel

class ShareFeedContent(parcel: Parcel)
