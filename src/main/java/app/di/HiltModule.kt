/*
 * Declares a concrete Dagger module installed in Hilt's singleton component; it provides no
 * bindings.
 */
package app.di

import dagger.hilt.components.SingletonComponent
import dagger.Module
import dagger.hilt.InstallIn

@Module
@InstallIn(SingletonComponent::class)
class HiltModule
