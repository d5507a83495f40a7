/*
 * Fills each recycled Holder from the items list and wires its switch so that only the user's taps
 * reach the Listener, never the adapter's own setChecked. The list is kept as given and getItems
 * returns that same reference, so a change made through it shows only after the caller notifies
 * the adapter.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.setting.model.bean.AutoPay;

import java.util.List;

/**
 * The titles with auto-buy of the next episode: one row per title with its on/off switch; the
 * listener hears each switch the user flips.
 */
public class AutoPayAdapter extends RecyclerView.Adapter<AutoPayAdapter.Holder> {

    public interface Listener {
        void onAutoPayChanged(AutoPay pay, boolean autoPay);
    }

    private final LayoutInflater inflater;
    private final List<AutoPay> items;
    /**
     * May stay null, in which case flips are dropped. It can also be set after binding, because
     * each switch callback reads it only when fired.
     */
    private Listener listener;

    public AutoPayAdapter(Context context, List<AutoPay> items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public List<AutoPay> getItems() {
        return items;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(inflater.inflate(R.layout.auto_pay_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        AutoPay pay = items.get(position);
        // A row without title data shows empty title and author texts instead of failing.
        holder.title.setText(pay.title != null ? pay.title.title : null);
        holder.author.setText(pay.title != null ? pay.title.wriAuthor : null);
        // Detached first because a recycled row still carries the previous item's listener, which
        // setChecked would otherwise fire with that old AutoPay.
        holder.switchView.setOnCheckedChangeListener(null);
        // Only 1 counts as on; 0 or any other value shows the switch off.
        holder.switchView.setChecked(pay.autoPay == 1);
        holder.switchView.setOnCheckedChangeListener((button, checked) -> {
            if (listener != null) {
                listener.onAutoPayChanged(pay, checked);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is never asked to read from it.
        return items == null ? 0 : items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView author;
        final CompoundButton switchView;

        Holder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.auto_pay_title);
            author = itemView.findViewById(R.id.auto_pay_author);
            switchView = itemView.findViewById(R.id.auto_pay_switch);
        }
    }
}
