/*
 * Reads a MarketPasteCodeResult from its arguments under KEY_RESULT and builds an alert with the
 * title's name and synopsis. The read button starts the viewer on that title number. The close
 * button only dismisses the dialog.
 */
package com.naver.linewebtoon.main;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.episode.viewer.WebtoonViewerActivity;
import com.naver.linewebtoon.main.model.MarketPasteCodeResult;

/** Shows the title a copied paste code points to ("key_market_paste_code_result"); reading opens it in the viewer. */
public class MarketPasteCodeDialog extends DialogFragment {

    public static final String KEY_RESULT = "key_market_paste_code_result";

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The caller must put the result in the arguments under KEY_RESULT; requireArguments
        // throws when no arguments were set.
        MarketPasteCodeResult result = requireArguments().getParcelable(KEY_RESULT);
        return new AlertDialog.Builder(requireContext())
                .setTitle(result.getTitleName())
                .setMessage(result.getSynopsis())
                .setPositiveButton(R.string.paste_code_read, (dialog, which) ->
                        WebtoonViewerActivity.launch(requireContext(), result.getTitleNo(), 0, false, null))
                .setNegativeButton(R.string.paste_code_close, null)
                .create();
    }
}
