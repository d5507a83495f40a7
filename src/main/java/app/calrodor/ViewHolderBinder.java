package app.calrodor;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Binds data to a RecyclerView holder of type T.
 */
public interface ViewHolderBinder<T extends RecyclerView.ViewHolder> {


    void bind(T holder);

}
