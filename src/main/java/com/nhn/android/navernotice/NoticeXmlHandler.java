package com.nhn.android.navernotice;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX handler that builds one NaverNoticeData per notice element and hands the list to the config
 * at endDocument.
 */
public class NoticeXmlHandler extends DefaultHandler {
    private final NoticeConfig config;
    private StringBuilder textBuffer;
    private List<NaverNoticeData> notices;
    private NaverNoticeData currentNotice = null;

    public NoticeXmlHandler(NoticeConfig noticeConfig) {
        this.config = noticeConfig;
    }

    @Override // org.xml.sax.helpers.DefaultHandler, org.xml.sax.ContentHandler
    public void endDocument() {
        if (this.config == null) {
            return;
        }
        // The list is handed over even when empty; with no notice elements it is the empty list
        // from startDocument.
        this.config.setNotices(this.notices);
    }

    @Override // org.xml.sax.helpers.DefaultHandler, org.xml.sax.ContentHandler
    public void endElement(String uri, String localName, String qName) throws SAXException {
        // Fields are matched case-insensitively by local name and only after the first notice has
        // started. Elements outside any notice are ignored.
        if (this.currentNotice != null) {
            if (localName.equalsIgnoreCase("seq")) {
                this.currentNotice.setSeq(this.textBuffer.toString().trim());
            } else if (localName.equalsIgnoreCase("type")) {
                this.currentNotice.setType(this.textBuffer.toString().trim());
            } else if (localName.equalsIgnoreCase("title")) {
                this.currentNotice.setTitle(this.textBuffer.toString().trim());
            } else if (localName.equalsIgnoreCase("content")) {
                // The feed encodes line breaks as the two characters backslash and n; they become
                // real newlines for content and body only.
                String replace = this.textBuffer.toString().trim().replace("\\n", "\n");
                NaverNoticeData naverNoticeData = this.currentNotice;
                naverNoticeData.setContent(replace);
            } else if (localName.equalsIgnoreCase("body")) {
                String replace2 = this.textBuffer.toString().trim().replace("\\n", "\n");
                NaverNoticeData naverNoticeData2 = this.currentNotice;
                naverNoticeData2.setBody(replace2);
            } else if (localName.equalsIgnoreCase("linkURL")) {
                this.currentNotice.setLinkURL(this.textBuffer.toString().trim());
            } else if (localName.equalsIgnoreCase("appstoreYn")) {
                this.currentNotice.setAppStoreYN(this.textBuffer.toString().trim());
            } else if (localName.equalsIgnoreCase("updateVersion")) {
                this.currentNotice.setUpdateVersion(this.textBuffer.toString().trim());
            } else if (localName.equalsIgnoreCase("updateVersionName")) {
                this.currentNotice.setUpdateVersionName(this.textBuffer.toString().trim());
            } else if (localName.equalsIgnoreCase("osVersion")) {
                this.currentNotice.setOsVersion(this.textBuffer.toString().trim());
            } else if (localName.equalsIgnoreCase("expsStartDate")) {
                this.currentNotice.setExpsStartDate(this.textBuffer.toString().trim());
            } else if (localName.equalsIgnoreCase("expsEndDate")) {
                this.currentNotice.setExpsEndDate(this.textBuffer.toString().trim());
            } else if (localName.equalsIgnoreCase("expsStartTime")) {
                this.currentNotice.setExpsStartTime(this.textBuffer.toString().trim());
            } else if (localName.equalsIgnoreCase("expsEndTime")) {
                this.currentNotice.setExpsEndTime(this.textBuffer.toString().trim());
            } else if (localName.equalsIgnoreCase("closedOPT")) {
                this.currentNotice.setCloseOp(this.textBuffer.toString().trim());
            } else if (localName.equalsIgnoreCase("provide")) {
                this.currentNotice.setProvide(this.textBuffer.toString().trim());
            } else if (localName.equalsIgnoreCase("required")) {
                this.currentNotice.setRequired(this.textBuffer.toString().trim());
            }
        }
        // The buffer is cleared at every end tag, so text belongs only to the innermost element
        // just closed, and a parent's text before a child is lost.
        this.textBuffer.setLength(0);
    }

    @Override // org.xml.sax.helpers.DefaultHandler, org.xml.sax.ContentHandler
    public void startDocument() {
        // The buffer and list are created here; callbacks before startDocument would hit null
        // fields.
        this.textBuffer = new StringBuilder();
        this.notices = new ArrayList<>();
    }

    @Override // org.xml.sax.helpers.DefaultHandler, org.xml.sax.ContentHandler
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        super.startElement(uri, localName, qName, attributes);
        if (localName.equalsIgnoreCase("notice")) {
            this.currentNotice = new NaverNoticeData();
            // The notice is added to the list on open, so later end tags fill in an object already
            // in the list.
            this.notices.add(this.currentNotice);
        }
    }

    @Override // org.xml.sax.helpers.DefaultHandler, org.xml.sax.ContentHandler
    public void characters(char[] chars, int start, int length) {
        // The parser may split one text node over several calls; appending keeps all the pieces.
        for (int index = start; index < start + length; index++) {
            this.textBuffer.append(chars[index]);
        }
    }
}
