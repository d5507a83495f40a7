package app.di

import component.AppComponent
import dagger.Module
import dagger.hilt.InstallIn

@Module
@InstallIn(AppComponent::class)
abstract class AbstractHiltModule
