/*
 * Supplies an RxPermissions bound to the launcher activity; PermissionModuleProvideFactory calls
 * it and rejects a null result.
 */
package com.zalvemex.datarepo.ui.setting.module;

import com.zalvemex.datarepo.ui.setting.LauncherActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

public abstract class PermissionModule {
    static RxPermissions provideRxPermissions(LauncherActivity activity) {
        return new RxPermissions(activity);
    }
}
