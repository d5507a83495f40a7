package com.naver.linewebtoon.title.genre.viewmodel;

import dagger.hilt.InstallIn;

/**
 * Hilt module for the view models of this package; it declares no bindings.
 */
@dagger.Module
@InstallIn(qc.d_2.class)
public abstract class GenreViewModelModule {
}
