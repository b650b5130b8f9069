package parcel

import android.os.Parcel
import android.os.Parcelable
import androidx.versionedparcelable.ParcelImpl
import com.google.android.exoplayer2.metadata.flac.PictureFrame
import com.google.android.exoplayer2.metadata.flac.VorbisComment
import com.google.android.exoplayer2.metadata.icy.IcyHeaders
import com.google.android.exoplayer2.metadata.icy.IcyInfo
import com.google.android.exoplayer2.metadata.id3.ApicFrame
import com.google.android.exoplayer2.metadata.id3.BinaryFrame
import com.google.android.exoplayer2.metadata.id3.ChapterFrame
import com.google.android.exoplayer2.metadata.id3.ChapterTocFrame
import com.google.android.exoplayer2.metadata.id3.CommentFrame
import com.google.android.exoplayer2.metadata.id3.GeobFrame
import com.google.android.exoplayer2.metadata.id3.InternalFrame
import com.google.android.exoplayer2.metadata.id3.MlltFrame
import com.google.android.exoplayer2.metadata.id3.PrivFrame
import com.google.android.exoplayer2.metadata.id3.TextInformationFrame
import com.google.android.exoplayer2.metadata.id3.UrlLinkFrame
import com.google.android.exoplayer2.metadata.mp4.MdtaMetadataEntry
import com.google.android.exoplayer2.metadata.mp4.MotionPhotoMetadata
import com.google.android.exoplayer2.metadata.mp4.SmtaMetadataEntry
import com.google.android.exoplayer2.metadata.scte35.PrivateCommand
import com.google.android.exoplayer2.metadata.scte35.SpliceInsertCommand
import com.google.android.exoplayer2.metadata.scte35.SpliceNullCommand
import com.google.android.exoplayer2.metadata.scte35.SpliceScheduleCommand
import com.google.common.collect.ImmutableList
import com.google.firebase.perf.session.PerfSession
import pl.obsalix.news.news.content.NewsAdapter.NewsViewState
import pl.obsalix.news.news.content.NewsAdapter.SavedState
import pl.obsalix.rodo.dynamic.BoardData
import pl.obsalix.rodo.dynamic.Data
import pl.obsalix.rodo.dynamic.DynamicMessageData
import pl.obsalix.rodo.dynamic.KeywordsData

/**
 * Parcelable creator shared by several parcelable classes;
 * the class to create is selected by `kind`
 */
class ParcelCreator(private val kind: Int) : Parcelable.Creator<Any> {

    /**
     * A null source throws at source!!. Each branch must read fields in the same order and types
     * the writer wrote them, or later reads get shifted data.
     */
    override fun createFromParcel(source: Parcel?) = with(source!!) {
        // The kind numbers must match newArray below. Any kind outside 0..28, including negatives,
        // builds a SpliceScheduleCommand.
        when (kind) {
            0 -> ParcelImpl.CREATOR.createFromParcel(this)
            1 -> PictureFrame.CREATOR.createFromParcel(this)
            2 -> VorbisComment.CREATOR.createFromParcel(this)
            // The nested parcelable is read with NewsViewState's class loader.
            3 -> NewsViewState(readString(), readParcelable(NewsViewState::class.java.classLoader))
            4 -> SavedState(ArrayList<NewsViewState>().apply {
                // The count is read once to set the loop bound. Zero or a negative count gives an
                // empty list, and each element is read as kind 3 reads a NewsViewState.
                for (index in 0 until readInt()) {
                    add(NewsViewState(readString(), readParcelable(NewsViewState::class.java.classLoader)))
                }
            })
            5 -> IcyHeaders.CREATOR.createFromParcel(this)
            6 -> IcyInfo.CREATOR.createFromParcel(this)
            7 -> ApicFrame.CREATOR.createFromParcel(this)
            8 -> BinaryFrame.CREATOR.createFromParcel(this)
            9 -> ChapterFrame.CREATOR.createFromParcel(this)
            10 -> ChapterTocFrame.CREATOR.createFromParcel(this)
            11 -> CommentFrame.CREATOR.createFromParcel(this)
            12 -> GeobFrame.CREATOR.createFromParcel(this)
            13 -> InternalFrame.CREATOR.createFromParcel(this)
            14 -> MlltFrame.CREATOR.createFromParcel(this)
            15 -> PrivFrame.CREATOR.createFromParcel(this)
            16 -> TextInformationFrame(
                readString()!!,
                readString(),
                ImmutableList.copyOf(createStringArray() as Array<out String>)
            )
            17 -> UrlLinkFrame.CREATOR.createFromParcel(this)
            18 -> PerfSession.CREATOR.createFromParcel(this)
            19 -> MdtaMetadataEntry.CREATOR.createFromParcel(this)
            20 -> MotionPhotoMetadata.CREATOR.createFromParcel(this)
            21 -> SmtaMetadataEntry.CREATOR.createFromParcel(this)
            22 -> BoardData(readInt(), readString(), readLong())
            // The nested KeywordsData is read last, after the int, string and long.
            23 -> Data(readInt(), readString(), readLong(), KeywordsData.CREATOR.createFromParcel(this))
            // A null first string throws. The Data is read after the int, through Data.CREATOR.
            24 -> DynamicMessageData(readString()!!, readInt(), Data.CREATOR.createFromParcel(this))
            25 -> KeywordsData(readString(), readString(), readString(), readString())
            26 -> PrivateCommand.CREATOR.createFromParcel(this)
            27 -> SpliceInsertCommand.CREATOR.createFromParcel(this)
            // Nothing is read from the parcel for this kind.
            28 -> SpliceNullCommand()
            else -> SpliceScheduleCommand.CREATOR.createFromParcel(this)
        }
    }

    /**
     * Each kind must return an array of the same class that createFromParcel builds for that kind.
     * For example, kind 3 with size 2 gives two null NewsViewState slots.
     */
    override fun newArray(size: Int): Array<out Any?> = when (kind) {
        0 -> arrayOfNulls<ParcelImpl>(size)
        1 -> arrayOfNulls<PictureFrame>(size)
        2 -> arrayOfNulls<VorbisComment>(size)
        3 -> arrayOfNulls<NewsViewState>(size)
        4 -> arrayOfNulls<SavedState>(size)
        5 -> arrayOfNulls<IcyHeaders>(size)
        6 -> arrayOfNulls<IcyInfo>(size)
        7 -> arrayOfNulls<ApicFrame>(size)
        8 -> arrayOfNulls<BinaryFrame>(size)
        9 -> arrayOfNulls<ChapterFrame>(size)
        10 -> arrayOfNulls<ChapterTocFrame>(size)
        11 -> arrayOfNulls<CommentFrame>(size)
        12 -> arrayOfNulls<GeobFrame>(size)
        13 -> arrayOfNulls<InternalFrame>(size)
        14 -> arrayOfNulls<MlltFrame>(size)
        15 -> arrayOfNulls<PrivFrame>(size)
        16 -> arrayOfNulls<TextInformationFrame>(size)
        17 -> arrayOfNulls<UrlLinkFrame>(size)
        18 -> arrayOfNulls<PerfSession>(size)
        19 -> arrayOfNulls<MdtaMetadataEntry>(size)
        20 -> arrayOfNulls<MotionPhotoMetadata>(size)
        21 -> arrayOfNulls<SmtaMetadataEntry>(size)
        22 -> arrayOfNulls<BoardData>(size)
        23 -> arrayOfNulls<Data>(size)
        24 -> arrayOfNulls<DynamicMessageData>(size)
        25 -> arrayOfNulls<KeywordsData>(size)
        26 -> arrayOfNulls<PrivateCommand>(size)
        27 -> arrayOfNulls<SpliceInsertCommand>(size)
        28 -> arrayOfNulls<SpliceNullCommand>(size)
        else -> arrayOfNulls<SpliceScheduleCommand>(size)
    }
}
