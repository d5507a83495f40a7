package epubreader

import com.cymenix.android.epubreader.external.model.EPubReaderScrap
import com.cymenix.android.epubreader.internal.data.model.dto.StyleDTO
import com.cymenix.android.epubreader.internal.data.model.vo.BridgeUpdateScrapDataVO
import com.cymenix.android.epubreader.internal.delegate.model.EPubReaderStyle
import java.util.Locale
import readercore.ReaderComponents

fun EPubReaderStyle.toStyleDTO(): StyleDTO {
    val paddings = StyleDTO.Paddings(paddings.left, paddings.top, paddings.right, paddings.bottom)
    var fontFace = ""
    // 字体名只保留字母
    var name  = fontFaceStyle?.fontSrc?.filter { it.isLetter() }?.toString()
    // A null or letterless font source leaves fontFace empty rather than null.
    if (!name.isNullOrEmpty()) {
        fontFace = name
    }
    val fontFace1 = StyleDTO.FontFace(fontFace)
    // Enum names are lowercased with Locale.ROOT so a device locale such as Turkish cannot change
    // the letters. The container size is null when no reader component is registered, and the cast
    // assumes its pageSize value holds a PageSize.
    return StyleDTO(paddings, fontFace1, fontSize, align.name.lowercase(Locale.ROOT), infinityScroll.name.lowercase(Locale.ROOT), lineHeight, spacing.name.lowercase(Locale.ROOT), verticalAlign.name.lowercase(Locale.ROOT), StyleDTO.Theme(theme.backgroundColor, theme.fontColor, theme.highlightColor),ReaderComponents.component?.let {
        StyleDTO.ContainerSize((it.pageSize().value as PageSize).getScaledWidth(it.context()),
            (it.pageSize().value as PageSize).getScaledHeight(it.context()) )
    })
}



fun BridgeUpdateScrapDataVO.toScrap():EPubReaderScrap{

    val type1 = when (type) {
        BridgeUpdateScrapDataVO.Type.MEMO -> {
            EPubReaderScrap.Type.MEMO
        }
        BridgeUpdateScrapDataVO.Type.HIGHLIGHT -> {
            EPubReaderScrap.Type.HIGHLIGHT
        }
        BridgeUpdateScrapDataVO.Type.BOOKMARK -> {
            EPubReaderScrap.Type.BOOKMARK
        }
    }
    val cfi = cfiInfo.cfi
    // Matching ignores case; any type other than TEXT or IMG, or a null type, gives a null
    // cfiType.
    val cfiType = when (cfiInfo.type?.uppercase(Locale.ROOT)) {
        "TEXT" -> EPubReaderScrap.CfiType.TEXT
        "IMG" -> EPubReaderScrap.CfiType.IMAGE
        else -> null
    }
    // Bookmarks carry their value in descText; memos and highlights use text.
    val valueType = when(type){
        BridgeUpdateScrapDataVO.Type.MEMO->{
            text
        }
        BridgeUpdateScrapDataVO.Type.HIGHLIGHT-> {
            text
        }
        BridgeUpdateScrapDataVO.Type.BOOKMARK->{
            descText
        }
    }

    return EPubReaderScrap(type1,text,cfi,cfiType,valueType,nbooksUri,tocIndex)
}
