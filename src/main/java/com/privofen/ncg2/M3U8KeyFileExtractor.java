package com.privofen.ncg2;

import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Reads an HLS playlist, from a URL or from a local path, finds its EXT-X-KEY URI and reads the
 * NCG content and site IDs from that key file. It can also write local copies of the playlists
 * that point at a given key URL.
 */
public class M3U8KeyFileExtractor {
    private static final int NETWORK_TIMEOUT_MS = 10000;
    private static final String tagOfSubM3U8File = "#EXT-X-STREAM-INF";
    private static final String tagOfKeyFile = "#EXT-X-KEY";
    private static final String tagOfKeyURI = "URI=\"";

    private String mKeyData;
    private String mM3U8Data;
    private String mKeyUrl;
    private String mM3U8Url;
    private String mKeyPath;
    private String mM3U8Path;


    private String mContentID;
    private String mSiteID;
    private boolean mIsNcgContent;

    /**
     * The playlist download is capped at 1 MiB (1024*1024 bytes). Anything past that is not
     * parsed.
     */
    private int REQUEST_LENGTH = 1024*1024;

    /**
     * Only the first 1024 bytes of the key file are fetched, so the cid and sid tags must appear
     * within them.
     */
    private void downloadAndParseKeyFile() throws IOException, Ncg2Exception {
        String header = "NCGFILE_HEADER";
        mKeyData = downloadUrl(mKeyUrl, 1024);
        // A key file without the NCGFILE_HEADER prefix is not an error. It just marks the content
        // as non-NCG and leaves the IDs unchanged.
        if (mKeyData.startsWith(header)) {
            int beginIndex = 0;
            beginIndex = mKeyData.lastIndexOf("<cid>");
            if (beginIndex == -1) {
                throw new Ncg2Exception("Invalid NCG KeyFile.");
            }
            int endIndex = mKeyData.lastIndexOf("</cid>");
            // The last occurrence of each tag is used. For "<cid>abc</cid>", this gives "abc".
            mContentID = mKeyData.substring(beginIndex + "<cid>".length(), endIndex);

            beginIndex = mKeyData.lastIndexOf("<sid>");
            if (beginIndex == -1) {
                throw new Ncg2Exception("Invalid NCG KeyFile.");
            }
            endIndex = mKeyData.lastIndexOf("</sid>");
            mSiteID = mKeyData.substring(beginIndex + "<sid>".length(), endIndex);

            mIsNcgContent = true;
        } else {
            mIsNcgContent = false;
        }
    }

    /**
     * Fetches at most size bytes, through the agent's request callback when one is registered,
     * otherwise over HttpURLConnection.
     */
    private String downloadUrl(String url, int size) throws IOException, Ncg2HttpException {
        Ncg2Agent ncg2Instance = Ncg2SdkFactory.getNcgAgentInstance();
        Ncg2Agent.HttpRequestCallback reqCallback = ncg2Instance.getHttpRequestCallback();
        if (reqCallback != null) {
            try {
                byte [] data = reqCallback.sendRequest(url, "", 0, size);
                return new String(data, "UTF-8");
            } catch (Ncg2Agent.NcgHttpRequestException e) {
                throw new Ncg2HttpException(e, url, e.getMessage(), e.getHttpStatusCode());
            }
        } else {
            HttpURLConnection urlConnection = null;
            InputStream inputStream = null;
            int timeout = NETWORK_TIMEOUT_MS;
            try {
                URL wUrl = new URL(url);
                urlConnection = (HttpURLConnection) wUrl.openConnection();
                // An inclusive byte range. With size 1024 this is "bytes=0-1023".
                String range = String.format("bytes=0-%d", size - 1);
                urlConnection.setRequestProperty("Range", range);
                urlConnection.setRequestMethod("GET");
                urlConnection.setConnectTimeout(timeout);
                urlConnection.setReadTimeout(timeout);
                urlConnection.connect();
                int retCode = urlConnection.getResponseCode();
                String message = urlConnection.getResponseMessage();
                // 206 is accepted because the Range header invites a partial response. 200 is
                // accepted because a server may ignore the range and send the whole body.
                if (retCode != 200 && retCode != 206) {
                    throw new Ncg2HttpException(url, message, retCode);
                }
                inputStream = urlConnection.getInputStream();
                byte[] buffer = new byte[size];
                int total = 0;
                int readLength;
                // read may return fewer bytes than asked, so the loop keeps going until the buffer
                // is full or the stream ends. Bytes beyond size are never read.
                do {
                    readLength = inputStream.read(buffer, total, size - total);
                    if (readLength > 0) {
                        total += readLength;
                    }
                } while (readLength > 0 && total < size);
                // Decodes with the platform default charset, while the callback path above decodes
                // as UTF-8.
                return new String(buffer, 0, total);
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
        }
    }

    /**
     * Rejects paths that resolve, after canonicalisation, outside basePath. For example,
     * "../x.m3u8" resolves outside. A null or empty base means the working directory.
     */
    private static void checkInsideFolder(String basePath, String path) throws IOException, Ncg2Exception {
        String base = new File(basePath == null || basePath.isEmpty() ? "." : basePath).getCanonicalPath();
        String target = new File(path).getCanonicalPath();
        // The trailing separator stops a sibling such as "/a/bc" from matching the base "/a/b".
        if (!base.endsWith(File.separator)) {
            base += File.separator;
        }
        if (!target.startsWith(base)) {
            throw new Ncg2Exception("Invalid M3U8 Content.");
        }
    }

    private String getFileRead(String fileURL) throws Ncg2Exception{

        StringBuilder builder = new StringBuilder();
        String line;
        // Lines are joined with "\n" whatever the original line ending, so later parsing can split
        // on "\n" alone.
        try(BufferedReader br = new BufferedReader(new FileReader(fileURL))){
            while ((line = br.readLine()) != null) {
                builder.append(line);
                builder.append("\n");
            }
        }catch(IOException e){
            e.printStackTrace();
            throw new Ncg2Exception(e);
        }
        return builder.toString();
    }

    /**
     * Only the first EXT-X-KEY tag is used. A relative URI is prefixed with the playlist's folder,
     * and a URI that already starts with that folder is kept as is.
     */
    private String getKeyFilePath() throws IOException {
        String keyFileURL = null;
        int begin = mM3U8Data.indexOf(tagOfKeyFile);

        if (begin != -1) {
            begin = mM3U8Data.indexOf(tagOfKeyURI, begin);
            if (begin == -1) {
                throw new IOException("Invalid M3U8 Content.");
            }
            begin += tagOfKeyURI.length();
            int end = mM3U8Data.indexOf("\"", begin);
            if (end == -1) {
                throw new IOException("Invalid M3U8 Content.");
            }
            keyFileURL = mM3U8Data.substring(begin, end);

            int idx = mM3U8Path.lastIndexOf("/");
            // With no "/" in the path, idx is -1 and basePath becomes "", so the URI is used
            // unchanged.
            String basePath = mM3U8Path.substring(0, idx + 1);            
            if (!keyFileURL.startsWith(basePath)) {
                keyFileURL = basePath + keyFileURL;
            }
        }
        return keyFileURL;
    }

    private String getKeyFileUrl() throws IOException {
        String keyFileURL = null;
        int begin = mM3U8Data.indexOf(tagOfKeyFile);
        if (begin != -1) {
            begin = mM3U8Data.indexOf(tagOfKeyURI, begin);
            if (begin == -1) {
                throw new IOException("Invalid M3U8 Content.");
            }
            begin += tagOfKeyURI.length();
            int end = mM3U8Data.indexOf("\"", begin);
            if (end == -1) {
                throw new IOException("Invalid M3U8 Content.");
            }

            keyFileURL = mM3U8Data.substring(begin, end);

            // Any URI not starting with "http" is resolved against the playlist URL's folder. For
            // example, "key.dat" with ".../hls/index.m3u8" gives ".../hls/key.dat".
            if (!keyFileURL.startsWith("http")) {
                int idx = mM3U8Url.lastIndexOf("/");
                keyFileURL = mM3U8Url.substring(0, idx + 1) + keyFileURL;
            }
        }
        return keyFileURL;
    }

    /**
     * Returns the line after the first EXT-X-STREAM-INF tag, or null if there is none. That line
     * must itself end with "\n".
     */
    private String getSubM3U8Url() throws Ncg2Exception {
        String subM3U8Url = null;
        int begin = mM3U8Data.indexOf(tagOfSubM3U8File);
        if (begin != -1) {
            begin = mM3U8Data.indexOf("\n", begin);
            if (begin == -1) {
                throw new Ncg2Exception("Invalid M3U8 Content.");
            }
            begin += "\n".length();
            int end = mM3U8Data.indexOf("\n", begin);
            if (end == -1) {
                throw new Ncg2Exception("Invalid M3U8 Content.");
            }

            subM3U8Url = mM3U8Data.substring(begin, end);
        }
        return subM3U8Url;
    }

    private void m3u8FileSave(StringBuilder build, String fileURL) throws Ncg2Exception{
        try (BufferedWriter bw = new BufferedWriter(new FileWriter(fileURL))){
            bw.write(build.toString());
            bw.flush();
        }catch(IOException e){
            e.printStackTrace();
            throw new Ncg2Exception(e);
        }
    }

    /**
     * Rewrites only the first EXT-X-KEY URI to localKeyURL and saves the result beside fileURL.
     * Nothing is written when there is no key tag or no ".m3u8" in the name; returns whether the
     * copy was written.
     */
    private boolean replaceM3U8KeyURLAndSave(String fileURL, String localKeyURL, String tag) throws IOException, Ncg2Exception{

        StringBuilder builder = new StringBuilder();
        String readData = getFileRead(fileURL);

        int begin = readData.indexOf(tagOfKeyFile);
        if (begin != -1) {
            begin = readData.indexOf(tagOfKeyURI, begin);
            if (begin == -1) {
                throw new IOException("Invalid M3U8 Content.");
            }
            begin += tagOfKeyURI.length();
            int end = readData.indexOf("\"", begin);
            if (end == -1) {
                throw new IOException("Invalid M3U8 Content.");
            }

            String temp = readData.substring(0,begin);
            temp += localKeyURL;
            temp += readData.substring(end,readData.length());
            builder.append(temp);

            int firEndIdx = fileURL.lastIndexOf(".m3u8");
            if(firEndIdx != -1) {
                // Keeps the dot before "m3u8" and appends tag. For example, "a/sub.m3u8" with
                // "_local_ncg_hls_sub.m3u8" becomes "a/sub._local_ncg_hls_sub.m3u8".
                String newFileName = fileURL.substring(0, firEndIdx+1);
                newFileName += tag;
                m3u8FileSave(builder, newFileName);
                return true;
            }
        }
        return false;
    }

    /**
     * When the master playlist has no key, only the first variant playlist is searched. If neither
     * has a key, the CID and site ID stay unset.
     */
    public void doExtract(String url) throws Ncg2Exception, IOException {
        mM3U8Url = url;
        mM3U8Data = downloadUrl(url, REQUEST_LENGTH);

        // NCG 파일 키 파일을 다운로드 한다.
        String tagStreamInf = "#EXTM3U";
        // Content lacking the EXTM3U header is rejected before any key parsing.
        int idx = mM3U8Data.indexOf(tagStreamInf);
        if (idx == -1) {
            throw new IOException("Invalid M3U8 Content.");
        }

        String keyFileURL = getKeyFileUrl();

        if(keyFileURL == null || keyFileURL.length() == 0) {
            // 서브 M3U8을 얻는다.
            String subM3U8Url = getSubM3U8Url();
            if (subM3U8Url != null && subM3U8Url.length() > 0) {
                if (!subM3U8Url.startsWith("http")) {
                    int idx2 = url.lastIndexOf("/");
                    subM3U8Url = url.substring(0, idx2 + 1) + subM3U8Url;
                }

                // 서브 M3U8을 다운로드 한다.
                mM3U8Data = downloadUrl(subM3U8Url, REQUEST_LENGTH);
                keyFileURL = getKeyFileUrl();
                
                if(keyFileURL != null && keyFileURL.length() != 0) {
                    mKeyUrl = keyFileURL;
                    downloadAndParseKeyFile();
                }
            }
        } else {
            mKeyUrl = keyFileURL;
            downloadAndParseKeyFile();
        }
    }
    /**
     * This is the local-file form of doExtract. Key and variant paths resolve against the
     * playlist's folder, and the variant must lie inside that folder.
     */
    public void doExtractKeyPath(String path) throws Ncg2Exception, IOException {
        mM3U8Path = path;
    
        mM3U8Data = getFileRead(path);
        
        // NCG 파일 키 파일을 다운로드 한다.
        String tagStreamInf = "#EXTM3U";
        int idx = mM3U8Data.indexOf(tagStreamInf);
    
        if (idx == -1) {
            throw new IOException("Invalid M3U8 Content.");
        }
    
    
        String filePath = getKeyFilePath();
    
        if(filePath == null || filePath.length() == 0) {
            // 서브 M3U8을 얻는다.
            
            String subM3U8Url = getSubM3U8Url();
            if (subM3U8Url != null && subM3U8Url.length() > 0) {
                int idx2 = mM3U8Path.lastIndexOf("/");
                String basePath = mM3U8Path.substring(0, idx2 + 1);
                if (!subM3U8Url.startsWith(basePath)) {
                    subM3U8Url = basePath + subM3U8Url;
                }
                // The check runs after the relative name is joined to the base, so ".." segments
                // in the playlist cannot point outside the folder.
                checkInsideFolder(basePath, subM3U8Url);
    
                // 서브 M3U8을 읽는다.
                mM3U8Data = getFileRead(subM3U8Url);
                filePath = getKeyFilePath();
                if(filePath != null && filePath.length() != 0) {
                    mKeyPath = filePath;
                    downloadAndParseKeyFile();
                }
            }
        } else {
            mKeyPath = filePath;
            downloadAndParseKeyFile();
        }
    }


    public String getKeyURL() {
        return mKeyUrl;
    }
    public String getKeyPath() { return mKeyPath; }

    public String getCID() {
        return mContentID;
    }

    public String getSiteID() {
        return mSiteID;
    }

    public boolean isNcgContent() {
        return mIsNcgContent;
    }
	
	
	/**
	 * Writes a local copy of every variant playlist with its key URI replaced by keyUrl. Then
	 * writes a copy of the master that points at those copies (a variant without a key stays as it
	 * is), and returns its path, or null if the path has no ".m3u8".
	 */
	public String replaceLocalM3U8(String keyUrl) throws Ncg2Exception {
        String key = keyUrl;
        StringBuilder builder = new StringBuilder();
        int begin = 0;
        int end = 0;
        int last = 0;
        String parseData = null;
        String tagStreamInf = "#EXT-X-STREAM-INF";
        
        int idx = mM3U8Path.lastIndexOf("/");
        String basPath = null;
        try {
            if(idx != -1){
                basPath = mM3U8Path.substring(0, idx + 1);
            }
            mM3U8Data = getFileRead(mM3U8Path);
            
            while (true) { 
                // Scanning resumes from last, so each variant line is handled once and the text
                // before it is copied unchanged.
                begin = mM3U8Data.indexOf(tagStreamInf, last);
                if (begin != -1) {
                    begin = mM3U8Data.indexOf("\n", begin);
                    if (begin == -1) {
                        throw new Ncg2Exception("Invalid M3U8 Content.");
                    }
                    begin += "\n".length();
                    end = mM3U8Data.indexOf("\n", begin);
                    if (end == -1) {
                        throw new Ncg2Exception("Invalid M3U8 Content.");
                    }

                    String subPath = mM3U8Data.substring(last,begin);
                    builder.append(subPath);
                    parseData = mM3U8Data.substring(begin, end);
                    // Each variant path must stay inside the master's folder before it is read and
                    // rewritten.
                    checkInsideFolder(basPath, basPath + parseData);
                    boolean saved = replaceM3U8KeyURLAndSave(basPath + parseData, key, "_local_ncg_hls_sub.m3u8");

                    subPath = parseData;
                    int subIdx = subPath.lastIndexOf(".m3u8");

                    // Same naming as replaceM3U8KeyURLAndSave, so the master points at the files
                    // that call produced; a variant it left unwritten keeps its own line.
                    if (saved) {
                        subPath = subPath.substring(0,subIdx + 1);
                        subPath += "_local_ncg_hls_sub.m3u8";
                    }
                    builder.append(subPath);
                    // last now points at the newline ending the variant line, so that newline and
                    // the rest are copied on the next pass, or after the last variant.
                    last = begin + parseData.length();
                    
                    Log.i("ncg", "Data :: " + builder);
                }else{
                    builder.append(mM3U8Data.substring(last));
                    break;
                }
            }
            
            
            idx = mM3U8Path.lastIndexOf(".m3u8");
            if(idx != -1) {
                String newFileName = mM3U8Path.substring(0, idx+1);
                newFileName += "_local_ncg_hls.m3u8";
                m3u8FileSave(builder, newFileName);
                return newFileName;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
