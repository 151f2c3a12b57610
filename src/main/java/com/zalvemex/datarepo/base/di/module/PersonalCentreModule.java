/*
 * Declares an AndroidInjector subcomponent for PersonalCentreActivity, with an
 * AndroidInjector.Builder subclass that creates it for each activity instance.
 */
package com.zalvemex.datarepo.base.di.module;

import com.zalvemex.datarepo.ui.setting.PersonalCentreActivity;

import dagger.android.AndroidInjector;

public abstract class PersonalCentreModule {

    public interface PersonalCentreActivitySubcomponent extends AndroidInjector<PersonalCentreActivity> {
        abstract class PersonalCentreActivitySubcomponentBuilder extends AndroidInjector.Builder<PersonalCentreActivity> {
        }
    }
}
