/*
 * Dagger module holding the Context passed to its constructor and returning that same reference
 * from every provideContext call.
 */
package tech.ixnelin.taxi.user.module;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the application context to the AppComponent.
 */
@Module
public class AppModule {
    private final Context context;

    public AppModule(Context context) {
        this.context = context;
    }

    @Provides
    public Context provideContext() {
        return context;
    }
}
