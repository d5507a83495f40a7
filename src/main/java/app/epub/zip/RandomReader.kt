package app.epub.zip

import java.io.IOException

/**
 * 隨機讀取器接口
 */
interface RandomReader {
    /**
     * 从指定位置读取指定长度的数据到缓冲区
     *
     * @param buffer 字节数组，用于存储读取的数据
     * @param position 要读取的数据的起始位置
     * @param readSize 需要读取的字节数
     * @return 实际读取的字节数
     */
    @Throws(IOException::class)
    fun read(buffer: ByteArray, position: Long, readSize: Long): Int
}
