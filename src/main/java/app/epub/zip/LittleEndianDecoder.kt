package app.epub.zip

class LittleEndianDecoder {

    /**
     * 私有函数，用于对字节进行左移操作。
     *
     * @param bit 要左移的字节
     * @param index 左移的位数
     * @return 左移并按字节掩码后的整数值
     */
    private fun shiftMasked(bit: Byte, index: Int): Int {
        // The mask drops the sign extension of negative bytes. For example, byte 0x80 at index 8
        // gives 0x8000, not 0xFFFF8000.
        return ((bit.toInt() shl index) and (0xff shl index))
    }

    /**
     * 从小端字节序的字节数组中读取四字节的整数值。
     *
     * @param buffer 包含字节数据的数组
     * @param offset 读取起始位置的偏移量
     * @return 读取到的整数值
     */
    @JvmOverloads
    fun readInt(buffer: ByteArray, offset: Int): Int {
        // The byte at offset is the least significant, so bytes 01 02 03 04 read as 0x04030201.
        // Offset plus 3 must lie within the buffer.
        return (shiftMasked(buffer[3 + offset], 24)
                or shiftMasked(buffer[2 + offset], 16)
                or shiftMasked(buffer[1 + offset], 8)
                or shiftMasked(buffer[0 + offset], 0))
    }

    /**
     * 读取两个字节表示的短整型数值，字节顺序为小端模式。
     *
     * @param buffer 包含字节数据的数组
     * @param offset 读取起始位置的偏移量
     * @return 读取到的短整型数值
     */
    @JvmOverloads
    fun readShort(buffer: ByteArray, offset: Int): Int {
        // The result stays in 0..65535 because the high byte is masked, unlike a sign-extended
        // Short.
        return (shiftMasked(buffer[1 + offset], 8)
                or shiftMasked(buffer[0 + offset], 0))
    }
}
