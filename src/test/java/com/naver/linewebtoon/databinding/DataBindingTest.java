/*
 * Inflates GenreEmptyLayoutBinding into a FrameLayout with attach set to true and checks how the
 * binding ties to its views. Its root is the parent's first child and is the same object as the
 * genreEmptyLv field. genreEmptyTv is the view with that id. Both the root and that child lead
 * back to the same binding through DataBindingUtil.
 */
package com.naver.linewebtoon.databinding;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.naver.linewebtoon.cn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {

    @Test
    public void bindingInflatesItsLayoutAndHandsBackItsViews() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // With attach set to true, the root is added to parent, which the first assertion relies
        // on.
        GenreEmptyLayoutBinding binding = GenreEmptyLayoutBinding.inflate(inflater, parent, true);

        assertSame(parent.getChildAt(0), binding.getRoot());
        assertSame(binding.getRoot(), binding.genreEmptyLv);
        assertSame(binding.getRoot().findViewById(R.id.genre_empty_tv), binding.genreEmptyTv);
        // the layout tag is taken off the root, which now leads back to its binding
        assertNull(binding.getRoot().getTag());
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
        // findBinding walks up from a child to the nearest bound root, whereas getBinding looks
        // only at the view it is given.
        assertSame(binding, DataBindingUtil.findBinding(binding.genreEmptyTv));
    }
}
