package f

import coil.decode.Decoder
import coil.fetch.Fetcher
import coil.map.Mapper
import coil.map.MeasuredMapper
import okio.BufferedSource

/**
 * The lists are searched in insertion order, so an earlier entry wins over a later one that also
 * matches.
 */
class b private constructor(
        private val a: List<Pair<Class<*>, Mapper<*, *>>>,
        private val b: List<Pair<Class<*>, MeasuredMapper<*, *>>>,
        private val c: List<Pair<Class<*>, Fetcher<*>>>,
        private val d: List<Decoder>
) {
    constructor() : this(emptyList(), emptyList(), emptyList(), emptyList())

    /**
     * The first decoder that accepts the source and MIME type is returned. If none accepts, this
     * throws rather than returning null.
     */
    fun <T : Any> a(data: T, source: BufferedSource, mimeType: String?): Decoder {
        d.forEach { decoder ->
            if (decoder.handles(source, mimeType)) return decoder
        }
        throw IllegalStateException(
                "Unable to decode data. No decoder supports: $data"
        )
    }

    fun <T : Any> a(data: T): Fetcher<T> {
        c.forEach { (type, fetcher) ->
            if (type.isAssignableFrom(data.javaClass)) {
                fetcher as Fetcher<T>
                if (fetcher.handles(data)) return fetcher
            }
        }
        throw IllegalStateException(
                "Unable to fetch data. No fetcher supports: $data"
        )
    }

    fun a(): List<Decoder> = d

    fun b(): List<Pair<Class<*>, Fetcher<*>>> = c

    fun c(): List<Pair<Class<*>, Mapper<*, *>>> = a

    fun d(): List<Pair<Class<*>, MeasuredMapper<*, *>>> = b

    fun e(): Builder {
        return f.b.Builder(this)
    }

    class Builder(registry: b) {
        /**
         * The getters are named crosswise, but each list still maps back to the field of the same
         * name.
         */
        private val a = registry.c().toMutableList()
        private val b = registry.d().toMutableList()
        private val c = registry.b().toMutableList()
        private val d = registry.a().toMutableList()

        fun <T : Any> a(type: Class<T>, mapper: Mapper<T, *>): Builder = apply {
            a.add(type to mapper)
        }

        fun <T : Any> a(type: Class<T>, fetcher: Fetcher<T>): Builder = apply {
            c.add(type to fetcher)

        }

        fun a(decoder: Decoder): Builder = apply {
            d.add(decoder)
        }

        fun a(): b {
            // Snapshots are taken so the built registry is not changed by later calls on this
            // builder.
            return f.b(a.toList(), b.toList(), c.toList(), d.toList())
        }
    }
}
