/*
 * Gathers several unrelated callbacks into one class, and the `type` number given at construction
 * decides which behaviour `fromBundle`, `invoke` and `then` follow. `fromBundle` rebuilds one of
 * five value classes from the keys of a `Bundle`, using defaults for absent keys. `apply` encodes
 * a `SessionEvent` as text and returns it as UTF-8 bytes. `onPaidEvent` reports each paid ad
 * impression to Adjust. `components` hands back the registrar's list, and `onEvent` does nothing.
 * Nothing is shared between calls except the immutable `type`.
 */
package codec

import analytics.AnalyticsListener
import analytics.EventInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.text.Layout
import com.google.android.exoplayer2.util.Assertions
import callbacks.Callback
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.textfield.w_2
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import decoder.DecoderEvaluation
import deferred.DeferredEvent
import deferred.EventHandler
import encoding.EventEncoders
import listeners.ListenerEvent
import media.Bundleable
import media.BundleableCreator
import media.MediaFormat
import model.SessionEvent
import registrars.RegistrarProcessor
import source.TrackGroup
import tracks.SelectionOverride
import tracks.TrackOverride
import transport.PayloadTransformer
import video.ColorData
import video.PlaybackSettings
import java.io.IOException
import java.io.StringWriter
import java.nio.charset.Charset

/**
 * `type` is the only state and never changes, so each instance keeps to one branch of every `when`
 * for its whole life.
 */
class BundleCreator(@JvmField val type: Int) :
    BundleableCreator<Bundleable>,
    w_2,
    RegistrarProcessor,
    PayloadTransformer<Any?, Any?>,
    EventHandler,
    Callback,
    SuccessContinuation<Any?, Any?>,
    OnPaidEventListener,
    ListenerEvent<Any?> {

    /**
     * Only `type` reaches the primary constructor, so an instance built this way behaves exactly
     * like `BundleCreator(type)`.
     */
    constructor(
        eventInfo: EventInfo,
        format: MediaFormat,
        evaluation: DecoderEvaluation,
        type: Int,
    ) : this(type)

    /**
     * Returns the registrar's components as they are, adding or removing none.
     */
    override fun components(registrar: ComponentRegistrar): List<Component<*>> =
        registrar.components

    override fun onEvent(event: DeferredEvent) {}

    override fun invoke(listener: Any?) {
        // Only the listener type is checked; nothing is called on it.
        when (type) {
            0 -> listener as AnalyticsListener
            else -> listener as AnalyticsListener
        }
    }

    /**
     * Returns an already completed task holding null, whatever the input and whatever the type.
     */
    override fun then(input: Any?): Task<Any?> = when (type) {
        27 -> {
            Tasks.forResult(null)
        }
        else -> {
            Tasks.forResult(null)
        }
    }

    override fun onPaidEvent(adValue: AdValue) {
        val adjustAdRevenue = AdjustAdRevenue("admob_sdk")

        // Micros are converted to whole currency units, so 2,500,000 micros in "USD" is reported
        // as 2.5.
        adjustAdRevenue.setRevenue(
            adValue.valueMicros / 1000000.0,
            adValue.currencyCode
        )

        adjustAdRevenue.adRevenueUnit = "OpenAds" // Set the ad revenue unit to OpenAds

        // Sends one report for every paid event received; repeated callbacks are not filtered.
        Adjust.trackAdRevenue(adjustAdRevenue)
    }

    override fun apply(input: Any?): Any {
        // Any input that is not a `SessionEvent`, including null, makes this cast throw before
        // anything is encoded.
        val event = input as SessionEvent
        val encoder = EventEncoders.encoder
        val writer = StringWriter()

        try {
            encoder.encode(event, writer)
        } catch (ioe: IOException) {
            // Ignored: whatever was written so far is returned.
        }
        return writer.toString().toByteArray(Charset.forName("UTF-8"))
    }

    /**
     * Type 7 gives `ColorData`, 3 gives `SelectionOverride`, 0 gives `Cue` and 4 gives
     * `TrackOverride`; any other value gives `PlaybackSettings`.
     */
    override fun fromBundle(bundle: Bundle): Bundleable {
        when (type) {
            7 -> {
                // Absent colour fields come back as -1, and the HDR info comes back as null.
                val colorSpace = bundle.getInt(ColorData.FIELD_COLOR_SPACE, -1)
                val colorRange = bundle.getInt(
                    ColorData.FIELD_COLOR_RANGE,
                    -1,
                )
                val colorTransfer = bundle.getInt(
                    ColorData.FIELD_COLOR_TRANSFER,
                    -1,
                )
                val hdrStaticInfo = bundle.getByteArray(
                    ColorData.FIELD_HDR_STATIC_INFO,
                )

                return ColorData(colorSpace, colorRange, colorTransfer, hdrStaticInfo)
            }
            3 -> {
                val groupIndex = bundle.getInt(
                    SelectionOverride.FIELD_GROUP_INDEX,
                    -1,
                )
                val tracks = bundle.getIntArray(
                    SelectionOverride.FIELD_TRACKS,
                )
                val trackType = bundle.getInt(
                    SelectionOverride.FIELD_TRACK_TYPE,
                    -1,
                )
                // Throws IllegalArgumentException when the group index or track type key is
                // absent, because both then read as -1; a bundle with only the tracks array fails
                // here.
                Assertions.checkArgument(groupIndex >= 0 && trackType >= 0)

                // A missing tracks array fails here with NullPointerException, after the argument
                // check has passed.
                return SelectionOverride(
                    groupIndex,
                    tracks!!,
                    trackType,
                )
            }
            0 -> {
                // Text, both alignments and the bitmap are null when their keys are absent.
                val text = bundle.getCharSequence(Cue.FIELD_TEXT)
                val textAlignment = bundle.getSerializable(
                    Cue.FIELD_ALIGNMENT,
                ) as Layout.Alignment?
                val multilineTextAlignment = bundle.getSerializable(
                    Cue.FIELD_MULTILINE_ALIGNMENT,
                ) as Layout.Alignment?
                val bitmap = bundle.getParcelable<Bitmap>(Cue.FIELD_BITMAP)

                // The line and its type are only read when both are present.
                val line: Float
                val lineType: Int
                if (bundle.containsKey(Cue.FIELD_LINE) && bundle.containsKey(Cue.FIELD_LINE_TYPE)) {
                    line = bundle.getFloat(Cue.FIELD_LINE)
                    lineType = bundle.getInt(Cue.FIELD_LINE_TYPE)
                } else {
                    // These two markers mean "unset" and are reused below for every optional float
                    // and int except window colour and shear.
                    line = -Float.MAX_VALUE
                    lineType = Int.MIN_VALUE
                }
                // `containsKey` is needed because `getInt` returns 0 for an absent key, and 0
                // could be a real anchor value.
                val lineAnchor = if (bundle.containsKey(Cue.FIELD_LINE_ANCHOR)) {
                    bundle.getInt(Cue.FIELD_LINE_ANCHOR)
                } else {
                    Int.MIN_VALUE
                }
                val position = if (bundle.containsKey(Cue.FIELD_POSITION)) {
                    bundle.getFloat(Cue.FIELD_POSITION)
                } else {
                    -Float.MAX_VALUE
                }
                val positionAnchor = if (bundle.containsKey(Cue.FIELD_POSITION_ANCHOR)) {
                    bundle.getInt(Cue.FIELD_POSITION_ANCHOR)
                } else {
                    Int.MIN_VALUE
                }

                // The text size and its type are only read when both are present.
                val textSize: Float
                val textSizeType: Int
                if (bundle.containsKey(Cue.FIELD_TEXT_SIZE) && bundle.containsKey(
                        Cue.FIELD_SIZE_TYPE,
                    )
                ) {
                    textSize = bundle.getFloat(Cue.FIELD_TEXT_SIZE)
                    textSizeType = bundle.getInt(Cue.FIELD_SIZE_TYPE)
                } else {
                    textSize = -Float.MAX_VALUE
                    textSizeType = Int.MIN_VALUE
                }
                val size = if (bundle.containsKey(Cue.FIELD_SIZE)) {
                    bundle.getFloat(Cue.FIELD_SIZE)
                } else {
                    -Float.MAX_VALUE
                }
                val bitmapHeight = if (bundle.containsKey(Cue.FIELD_BITMAP_HEIGHT)) {
                    bundle.getFloat(Cue.FIELD_BITMAP_HEIGHT)
                } else {
                    -Float.MAX_VALUE
                }

                val windowColorPresent: Boolean
                val windowColor: Int
                // An absent colour falls back to black, and the presence flag records that it was
                // not supplied.
                if (bundle.containsKey(Cue.FIELD_WINDOW_COLOR)) {
                    windowColor = bundle.getInt(Cue.FIELD_WINDOW_COLOR)
                    windowColorPresent = true
                } else {
                    windowColor = Color.BLACK
                    windowColorPresent = false
                }
                // The flag holds only when it is stored as true and a colour is present: a bundle
                // with the flag set but no colour yields false.
                val windowColorSet =
                    bundle.getBoolean(Cue.FIELD_WINDOW_COLOR_SET, false) && windowColorPresent

                val verticalType = if (bundle.containsKey(Cue.FIELD_VERTICAL)) {
                    bundle.getInt(Cue.FIELD_VERTICAL)
                } else {
                    Int.MIN_VALUE
                }
                // Shear defaults to 0 rather than to the unset marker.
                val shearDegrees = if (bundle.containsKey(Cue.FIELD_SHEAR_DEGREES)) {
                    bundle.getFloat(Cue.FIELD_SHEAR_DEGREES)
                } else {
                    0.0f
                }

                // The arguments are positional and `textSizeType` comes before `textSize`, so
                // swapping them silently exchanges the two values.
                return Cue(
                    text,
                    textAlignment,
                    multilineTextAlignment,
                    bitmap,
                    line,
                    lineType,
                    lineAnchor,
                    position,
                    positionAnchor,
                    textSizeType,
                    textSize,
                    size,
                    bitmapHeight,
                    windowColorSet,
                    windowColor,
                    verticalType,
                    shearDegrees,
                )
            }
            4 -> {
                // A missing nested group bundle throws NullPointerException; the group is rebuilt
                // through `TrackGroup`'s own creator.
                val groupBundle = bundle.getBundle(TrackOverride.FIELD_TRACK_GROUP)!!
                val trackGroup = TrackGroup.CREATOR.fromBundle(groupBundle)

                val trackIndices = bundle.getIntArray(TrackOverride.FIELD_TRACKS)!!
                // `Ints.asList` presents the int array as a fixed-size `List<Int>` backed by that
                // array.
                return TrackOverride(trackGroup, com.google.common.primitives.Ints.asList(*trackIndices))
            }
            else -> {
                // When keys are absent, both skip times and the forward type default to 0 and
                // speed defaults to 1.0.
                val forwardType = bundle.getInt(
                    PlaybackSettings.FIELD_FORWARD_TYPE,
                    0,
                )
                val forwardSkipMs = bundle.getInt(
                    PlaybackSettings.FIELD_FORWARD_SKIP_MS,
                    0,
                )
                val backwardSkipMs = bundle.getInt(
                    PlaybackSettings.FIELD_BACKWARD_SKIP_MS,
                    0,
                )
                val playbackSpeed = bundle.getFloat(
                    PlaybackSettings.FIELD_PLAYBACK_SPEED,
                    1.0f,
                )

                return PlaybackSettings(
                    forwardType,
                    forwardSkipMs,
                    backwardSkipMs,
                    playbackSpeed,
                )
            }
        }
    }
}
