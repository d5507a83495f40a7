/*
 * Lets an edit screen switch check marks on and off and reach rows by index without knowing the
 * row type, so callers cast the Object from getEpisodeAt.
 */
package com.naver.linewebtoon.my;

/**
 * The list of an EditActionModeFragment: it shows check marks in edit mode and hands its rows
 * out by position.
 */
public interface EditableAdapter {

    void setEditMode(boolean editMode);

    boolean hasEpisodes();

    int getSize();

    Object getEpisodeAt(int position);
}
