package choice;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.update.model.BasePrivacyDialog;

/**
 * Dialog with two or three options; the callback receives index 0, 1 or 2 for the first, middle or
 * last view.
 */
public class ChoiceDialog extends BasePrivacyDialog implements View.OnClickListener {
    private TextView oneView;
    private TextView twoView;
    private TextView threeView;
    private ChoiceDialogHelper.OnChoiceListener listener;
    private String[] options;
    private int layout = 2;
    private int selectedIndex = -1;

    /**
     * The layout is taken from the item count, so two items hide the middle view.
     */
    public static void show2(Context context,
                             ChoiceDialogHelper.OnChoiceListener onChoiceListener,
                             int selectedIndex,
                             String... items) {
        ChoiceDialog dialog = new ChoiceDialog(context, R.style.SplashErrorDialogTheme)
                .setListener(onChoiceListener)
                .setSelectedIndex(selectedIndex)
                .setOptions(items)
                .setLayout(items.length);
        decorateAndShow(dialog, null);
    }

    private ChoiceDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected int getInflaterLayout() {
        return R.layout.dialog_setting;
    }

    private void bindOptions() {
        // Hides the middle view and its divider in the two-option layout.
        if (layout == 2) {
            twoView.setVisibility(View.GONE);
            findViewById(R.id.dialog_ele_two_line).setVisibility(View.GONE);
        }
        // With two options the second text goes to the third view, so taps on it report index 2,
        // not 1. Other counts leave the texts unset.
        if (options.length == 2) {
            oneView.setText(options[0]);
            threeView.setText(options[1]);
        } else if (options.length == 3) {
            oneView.setText(options[0]);
            twoView.setText(options[1]);
            threeView.setText(options[2]);
        }

        // Highlights by view slot; -1 highlights none.
        oneView.setActivated(selectedIndex == 0);
        twoView.setActivated(selectedIndex == 1);
        threeView.setActivated(selectedIndex == 2);


    }

    @Override
    protected void inflateData() {
        super.inflateData();
        bindOptions();
    }

    @Override
    protected void initView() {
        oneView = (TextView) findViewById(R.id.dialog_ele_one);
        twoView = (TextView) findViewById(R.id.dialog_ele_two);
        threeView = (TextView) findViewById(R.id.dialog_ele_three);

        oneView.setOnClickListener(this);
        twoView.setOnClickListener(this);
        threeView.setOnClickListener(this);

    }

    @Override
    public boolean hideBottomMenu() {
        return false;
    }

    @Override
    public void onClick(View v) {
        // Without a listener a tap only closes the dialog.
        if (listener == null) {
            dismiss();
            return;
        }
        switch (v.getId()) {
            case R.id.dialog_ele_one:
                listener.onSelect(0);
                break;
            case R.id.dialog_ele_two:
                listener.onSelect(1);
                break;
            case R.id.dialog_ele_three:
                listener.onSelect(2);
                break;
        }
        // Closes after any tap, once the listener has run.
        dismiss();
    }

    private ChoiceDialog setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        return this;
    }

    private ChoiceDialog setOptions(String[] options) {
        this.options = options;
        return this;
    }

    public ChoiceDialog setListener(ChoiceDialogHelper.OnChoiceListener listener) {
        this.listener = listener;
        return this;
    }

    public ChoiceDialog setLayout(int length) {
        this.layout = length;
        return this;
    }
}
