/*
 * Wraps a Parcelable payload with an atomic flag so that a one-shot request carried in view state
 * is handled at most once. consumeOnce sets the flag and runs the action only for the first
 * caller, even across threads; later calls do nothing. The flag is parceled along with the
 * payload, so an event consumed before saving stays consumed after the state is restored.
 */
package app.mvi.event

import android.os.Parcel
import android.os.Parcelable
import java.util.concurrent.atomic.AtomicBoolean

class ConsumableEvent<T : Parcelable>(
    private val payload: T? = null,
    private val isConsumed: AtomicBoolean = AtomicBoolean(false)
) : Parcelable {

    /**
     * The form in which the Java reducers call the defaults: bit 1 of mask takes the default
     * payload, bit 2 the default (not consumed) flag; marker is unused.
     */
    constructor(payload: T?, isConsumed: AtomicBoolean?, mask: Int, marker: Any?) : this(
        if (mask and 1 != 0) null else payload,
        if (mask and 2 != 0 || isConsumed == null) AtomicBoolean(false) else isConsumed
    )

    fun consumeOnce(action: (T?) -> Unit) {
        if (!isConsumed.getAndSet(true)) {
            action(payload)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false
        other as ConsumableEvent<*>
        if (payload != other.payload) return false
        // AtomicBoolean does not override equals or hashCode, so this compares flag instances. Two
        // events with equal payloads differ unless they share one flag, while a copied state that
        // keeps the same event stays equal.
        if (isConsumed != other.isConsumed) return false
        return true
    }

    override fun hashCode(): Int {
        var result = payload?.hashCode() ?: 0
        result = 31 * result + isConsumed.hashCode()
        return result
    }

    override fun toString(): String {
        return "ViewStateEvent(payload=$payload, isConsumed=$isConsumed)"
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(payload, flags)
        parcel.writeSerializable(isConsumed)
    }

    class ParcelCreator : Parcelable.Creator<ConsumableEvent<*>> {
        /**
         * Reading creates a new AtomicBoolean holding the saved value, so the restored event no
         * longer shares its flag with the event that was written.
         */
        override fun createFromParcel(parcel: Parcel) = ConsumableEvent<Parcelable>(
            payload = parcel.readParcelable(ConsumableEvent::class.java.classLoader),
            isConsumed = parcel.readSerializable() as AtomicBoolean
        )

        override fun newArray(size: Int) = arrayOfNulls<ConsumableEvent<*>>(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ConsumableEvent<*>> = ParcelCreator()
    }
}
