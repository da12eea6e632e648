/*
 * Writes dependencies into a HelpDialog's fields without any null check: setDataSource fills
 * localRepository with the repository, and setErrorReporter fills permissionHandler with the
 * permission requester.
 */
package com.talvovan.merchant.help;

import com.talvovan.merchant.data.store.MerchantRepository;
import com.talvovan.merchant.util.permission.PermissionRequester;

public final class FieldInjector {
    public static void setDataSource(
            HelpDialog instance, MerchantRepository dataSource) {

        instance.localRepository = dataSource;

    }

    public static void setErrorReporter(
            HelpDialog instance, PermissionRequester errorReporter) {

        instance.permissionHandler = errorReporter;

    }
}
