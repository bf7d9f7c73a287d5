/*
 * Root Dagger component built from AppModule and ApiModule, exposing the app Context and MyApi to
 * dependent components.
 */
package tech.ixnelin.taxi.user.component;

import android.content.Context;

import dagger.Component;

import tech.ixnelin.taxi.user.api.MyApi;
import tech.ixnelin.taxi.user.module.ApiModule;
import tech.ixnelin.taxi.user.module.AppModule;

@Component(modules = {AppModule.class, ApiModule.class})
public interface AppComponent {
    Context getContext();

    MyApi getApi();
}
