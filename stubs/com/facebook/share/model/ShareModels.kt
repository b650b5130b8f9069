// Stand-ins for the Facebook share SDK's share models (the share SDK is not served here): each is
// read from a parcel by app.parcel.ParcelableCreator kinds 23-28, which no app code uses; the camera
// effect ones keep their bundle (c) and can be built from their builders.
package com.facebook.share.model

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import app.dispatch2.ArgumentsBuilder

class AppGroupCreationContent(parcel: Parcel)

class GameRequestContent(parcel: Parcel)

class ShareHashtag(parcel: Parcel)

class ShareLinkContent(parcel: Parcel)

class CameraEffectArguments(@JvmField val c: Bundle) : Parcelable {
    constructor(parcel: Parcel) : this(parcel.readBundle(CameraEffectArguments::class.java.classLoader) ?: Bundle())

    constructor(builder: ArgumentsBuilder) : this(Bundle(builder.params))

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeBundle(c)
}

class CameraEffectTextures(@JvmField val c: Bundle) : Parcelable {
    constructor(parcel: Parcel) : this(parcel.readBundle(CameraEffectTextures::class.java.classLoader) ?: Bundle())

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeBundle(c)

    /** From a textures builder: an object whose value is the Bundle of textures. */
    constructor(builder: Any) : this(Bundle(builder.javaClass.getMethod("getValue").invoke(builder) as Bundle))
}

class ShareCameraEffectContent(parcel: Parcel) {
    @JvmField
    var v: String? = null

    @JvmField
    var w: CameraEffectArguments? = null

    @JvmField
    var x: CameraEffectTextures? = null
}
