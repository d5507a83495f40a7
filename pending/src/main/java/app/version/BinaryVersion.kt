package app.version

import java.io.DataInputStream
import java.io.IOException
import java.io.InputStream
import kotlin.jvm.JvmField
import version.BaseVersion

class BinaryVersion(vararg numbers: Int) : BaseVersion(*numbers) {

    override fun isCompatibleWithCurrent(): Boolean {
        // Compatibility is judged only against version 1.0.7.
        return isCompatibleWith(V1_0_7)
    }

    companion object {

        @JvmField
        val V1_0_7 = BinaryVersion(1, 0, 7)

        @JvmField
        val EMPTY = BinaryVersion()

        // The stream holds a count followed by that many version numbers.
        @Throws(IOException::class)
        fun read(input: InputStream): BinaryVersion {
            val s = DataInputStream(input)
            // Each number is read in order after the count; a count of zero or less reads nothing
            // and yields an empty version.
            return BinaryVersion(*(1..s.readInt()).map { s.readInt() }.toIntArray())
        }
    }
}
