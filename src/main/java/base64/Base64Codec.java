package base64;

public class Base64Codec {

    /**
     * CRLF, inserted every 76 output characters when lineBreaks is on.
     */
    static final byte[] lineSeparator = "\r\n".getBytes();

    /**
     * Indexed by raw byte value, so only bytes from 0 to 254 fit; -1 marks a byte outside the
     * alphabet.
     */
    private static byte[] decodeTable = new byte[0xFF];
    private static byte[] encodeTable = new byte[0x40];

    static {

        for (int i = 0; i < 0xFF; i++) {
            decodeTable[i] = -1;
        }
        // Maps A-Z, a-z and 0-9 to 0-25, 26-51 and 52-61, as in the standard Base64 alphabet.
        for (int i = 'Z'; i >= 'A'; i--) {
            decodeTable[i] = (byte) (i - 'A');
        }
        for (int i = 'z'; i >= 'a'; i--) {
            decodeTable[i] = (byte) (i - 'a' + 26);
        }
        for (int i = '9'; i >= '0'; i--) {
            decodeTable[i] = (byte) (i - '0' + 52);
        }

        decodeTable['+'] = 62;
        decodeTable['/'] = 63;

        // Builds the inverse of decodeTable: index 0-63 gives the alphabet character.
        for (int i = 0; i <= 25; i++) {
            encodeTable[i] = (byte) ('A' + i);
        }
        for (int i = 0, j = 26; i + j <= 51; i++) {
            encodeTable[i + j] = (byte) ('a' + i);
        }
        for (int i = 0, j = 52; i + j <= 61; i++) {
            encodeTable[i + j] = (byte) ('0' + i);
        }
        encodeTable[62] = '+';
        encodeTable[63] = '/';
    }

    /**
     * base64解码
     */
    public static byte[] decodeBase64(byte[] base64Data) {
        // Drops line breaks and other bytes that are not Base64 before the length is counted.
        base64Data = stripInvalid(base64Data);
        if (base64Data.length == 0)
            return new byte[0];
        // Any bytes left over after the last full group of 4 are ignored.
        int numberQuadruple = base64Data.length / 4;
        int lastData = base64Data.length;
        // Trailing '=' are trimmed only to size the output; input made only of padding gives an
        // empty result.
        while (base64Data[lastData - 1] == '=')
            if (--lastData == 0)
                return new byte[0];
        // Each group of 4 characters gives 3 bytes, minus one per padding character; for example
        // "TWE=": 3 - 1 = 2 bytes.
        byte[] decodedData = new byte[lastData - numberQuadruple];

        for (int i = 0, encodedIndex = 0, dataIndex = 0; i < numberQuadruple; i++, encodedIndex += 4, dataIndex += 3) {

            byte b3 = base64Data[encodedIndex + 2];
            byte b4 = base64Data[encodedIndex + 3];

            byte l1 = decodeTable[base64Data[encodedIndex]];
            byte l2 = decodeTable[base64Data[encodedIndex + 1]];

            // Padding is only expected in the last group; with "xx==" one byte comes out, with
            // "xxx=" two.
            if (b3 == '=' || b4 == '=') {
                if (b3 == '=') {
                    decodedData[dataIndex] = (byte) ((l1 << 2) | (l2 >> 4));
                } else if (b4 == '=') {
                    byte l3 = decodeTable[b3];
                    decodedData[dataIndex] = (byte) ((l1 << 2) | (l2 >> 4));
                    // Keeps the low 4 bits of l2 and the top 4 bits of l3; the byte cast drops the
                    // higher bits.
                    decodedData[dataIndex + 1] = (byte) ((l2 << 4) | ((l3 >> 2) & 0x0f));
                }
            } else {
                byte l3 = decodeTable[b3];
                byte l4 = decodeTable[b4];
                decodedData[dataIndex] = (byte) ((l1 << 2) | (l2 >> 4));
                decodedData[dataIndex + 1] = (byte) ((l2 << 4) | ((l3 >> 2) & 0x0f));
                decodedData[dataIndex + 2] = (byte) ((l3 << 6) | l4);
            }
        }
        return decodedData;
    }

    /**
     * Keeps only alphabet bytes and '=', in their original order.
     */
    static byte[] stripInvalid(byte[] encodedData) {
        byte[] decodeData = new byte[encodedData.length];
        int index = 0;
        for (int i = 0; i < encodedData.length; i++) {
            if (isBase64Char(encodedData[i])) {
                decodeData[index] = encodedData[i];
                index++;
            }
        }
        byte[] data = new byte[index];
        System.arraycopy(decodeData, 0, data, 0, index);
        return data;
    }

    /**
     * base64编码
     */
    public static byte[] encode(byte[] binData, boolean lineBreaks) {
        // Worked sizes: 5 bytes is 40 bits, giving 1 full triplet plus 16 leftover bits, so 2
        // quartets and 8 characters.
        int lengthDataBits = binData.length * 8;
        int fewerThan24Bits = lengthDataBits % 24;
        int numberTriplets = lengthDataBits / 24;
        int numberLines = 0;
        int numberQuartet = fewerThan24Bits != 0 ? numberTriplets + 1 : numberTriplets;
        if (lineBreaks) {
            if (lineSeparator.length == 0) {
                numberLines = 0;
            } else {
                // 19 quartets make 76 characters, so this is the number of lines; each line gets
                // one separator.
                numberLines = (int) Math.ceil((float) numberQuartet / 19);
            }
        }
        byte[] encodedData = new byte[numberQuartet * 4 + numberLines * lineSeparator.length];

        byte k = 0, l = 0, b1 = 0, b2 = 0, b3 = 0;

        int encodedIndex = 0;
        int nextSeparatorIndex = 76;
        int currentLinePosition = 0;
        int i = 0;
        // 每满76个字符便在行末加入回车符与换行符（'\r' + '\n'）
        for (; i < numberTriplets; i++) {
            b1 = binData[i * 3];
            b2 = binData[i * 3 + 1];
            b3 = binData[i * 3 + 2];
            l = (byte) (b2 & 0x0f);
            k = (byte) (b1 & 0x03);
            // Java shifts bytes with sign extension; the XOR clears the copied sign bits so the
            // index stays between 0 and 63.
            byte val1 = (b1 & 0x80) == 0 ? (byte) (b1 >> 2) : (byte) ((b1) >> 2 ^ 0xc0);
            byte val2 = (b2 & 0x80) == 0 ? (byte) (b2 >> 4) : (byte) ((b2) >> 4 ^ 0xf0);
            byte val3 = (b3 & 0x80) == 0 ? (byte) (b3 >> 6) : (byte) ((b3) >> 6 ^ 0xfc);
            encodedData[encodedIndex] = encodeTable[val1];
            encodedData[encodedIndex + 1] = encodeTable[val2 | (k << 4)];
            encodedData[encodedIndex + 2] = encodeTable[(l << 2) | val3];
            encodedData[encodedIndex + 3] = encodeTable[b3 & 0x3f];
            encodedIndex += 4;

            // 加入回车换行符
            if (lineBreaks && encodedIndex == nextSeparatorIndex) {
                System.arraycopy(lineSeparator, 0, encodedData, encodedIndex, lineSeparator.length);
                currentLinePosition++;
                // Next break position counts earlier separators too: after the first line it is
                // 76*2 + 2 = 154.
                nextSeparatorIndex = 76 * (currentLinePosition + 1) + lineSeparator.length * currentLinePosition;
                encodedIndex += lineSeparator.length;
            }
        }

        // 8 leftover bits give 2 characters plus "=="; 16 leftover bits give 3 characters plus
        // "=".
        if (fewerThan24Bits == 8) {
            b1 = binData[i * 3];
            k = (byte) (b1 & 0x03);
            byte val1 = (b1 & 0x80) == 0 ? (byte) (b1 >> 2) : (byte) ((b1) >> 2 ^ 0xc0);
            encodedData[encodedIndex] = encodeTable[val1];
            encodedData[encodedIndex + 1] = encodeTable[k << 4];
            encodedData[encodedIndex + 2] = '=';
            encodedData[encodedIndex + 3] = '=';
        } else if (fewerThan24Bits == 16) {
            b1 = binData[i * 3];
            b2 = binData[i * 3 + 1];
            l = (byte) (b2 & 0x0f);
            k = (byte) (b1 & 0x03);
            byte val1 = (b1 & 0x80) == 0 ? (byte) (b1 >> 2) : (byte) ((b1) >> 2 ^ 0xc0);
            byte val2 = (b2 & 0x80) == 0 ? (byte) (b2 >> 4) : (byte) ((b2) >> 4 ^ 0xf0);
            encodedData[encodedIndex] = encodeTable[val1];
            encodedData[encodedIndex + 1] = encodeTable[val2 | (k << 4)];
            encodedData[encodedIndex + 2] = encodeTable[l << 2];
            encodedData[encodedIndex + 3] = '=';
        }

        // A last line shorter than 76 characters still gets a separator at the very end of the
        // output.
        if (lineBreaks && currentLinePosition < numberLines) {
            System.arraycopy(lineSeparator, 0, encodedData, encodedData.length - lineSeparator.length, lineSeparator.length);
        }

        return encodedData;
    }

    /**
     * 不带分割符
     */
    public byte[] encodeNoChunk(byte[] binData) {
        return encode(binData, false);
    }

    /**
     * Negative bytes are outside the alphabet and are rejected before decodeTable is
     * indexed.
     */
    private static boolean isBase64Char(byte b) {
        return b == '=' ? true : b < 0 ? false : decodeTable[b] == -1 ? false : true;
    }

    public byte[] decode(byte[] base64Data) {
        return decodeBase64(base64Data);
    }


}
