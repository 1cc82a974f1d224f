/*
 * Describes how a mini app should be loaded, with every setting nullable so that "not specified"
 * can be told apart from an explicit value. Callers fill a Builder through chained with-methods
 * and call build() to get an immutable instance. complement then merges caller options with super
 * app settings: each top-level value comes from the options when non-null and from the settings
 * otherwise. Security sub-options are merged the same way into a freshly built
 * LoadingSecurityOptions.
 */
package com.genexus.android.core.superapps

import com.genexus.android.core.base.services.superapps.ISuperAppSettings

/**
 * The constructor is private, so instances come only from Builder.build(); a null property means
 * the caller never set it.
 */
class LoadingOptions private constructor(
    val maxCount: Int?,
    val maxDays: Int?,
    val catchUnhandledExceptions: Boolean?,
    val checkDependencies: Boolean?,
    val allowApiMocking: Boolean?,
    val allowWebMiniApps: Boolean?,
    val checkSignature: Boolean?,
    val security: LoadingSecurityOptions?
) {
    /**
     * Each with-method stores its argument and returns this same builder, so calls chain; a setter
     * called twice keeps the last value, and one never called leaves its field null.
     */
    class Builder {
        private var maxCount: Int? = null
        private var maxDays: Int? = null
        private var catchUnhandledExceptions: Boolean? = null
        private var checkDependencies: Boolean? = null
        private var checkSignature: Boolean? = null
        private var allowApiMocking: Boolean? = null
        private var allowWebMiniApps: Boolean? = null
        private var securityOptions: LoadingSecurityOptions? = null

        fun withMaxCount(maxCount: Int) = apply { this.maxCount = maxCount }

        fun withMaxDays(maxDays: Int) = apply { this.maxDays = maxDays }

        fun withUnhandledExceptionCatching(catchUnhandledExceptions: Boolean) =
                apply { this.catchUnhandledExceptions = catchUnhandledExceptions }

        fun withDependenciesChecking(checkDependencies: Boolean) = apply { this.checkDependencies = checkDependencies }

        fun withSignatureChecking(checkSignature: Boolean) = apply { this.checkSignature = checkSignature }

        fun withApiMockingAllowed(allowApiMocking: Boolean) = apply { this.allowApiMocking = allowApiMocking }

        fun withWebMiniAppsAllowed(allowWebMiniApps: Boolean) = apply { this.allowWebMiniApps = allowWebMiniApps }

        fun withSecurityOptions(security: LoadingSecurityOptions) =
                apply { this.securityOptions = security }

        /**
         * Arguments are passed by position and allowApiMocking and allowWebMiniApps come before
         * checkSignature here, unlike the builder's field order, so reordering either list would
         * silently swap Boolean values.
         */
        fun build() =
                LoadingOptions(
                        maxCount,
                        maxDays,
                        catchUnhandledExceptions,
                        checkDependencies,
                        allowApiMocking,
                        allowWebMiniApps,
                        checkSignature,
                        securityOptions
                )
    }

    companion object {
        /**
         * Options win whenever they hold a value. For example, options with maxDays = 7 and
         * maxCount null give maxDays 7 and a maxCount taken from settings.maxInstalledCount. A
         * null options argument takes every value from the settings.
         */
        fun complement(
            settings: ISuperAppSettings,
            options: LoadingOptions?,
            miniApp: MiniApp
        ): LoadingOptions {
            // This is null both when options is null and when its security is null, and either
            // case falls back to the settings values below.
            val security = options?.security
            // The super app token and the two activity classes have no settings fallback, so they
            // stay null unless the options supply them.
            val secOpts =
                    LoadingSecurityOptions.Builder()
                            .withMiniAppGAMLoginAllowed(
                                    security?.allowMiniAppGAMLogin ?: settings.allowMiniAppGAMLogin
                            )
                            .withScopesChecking(
                                    security?.checkScopes ?: settings.checkMiniAppSecurityScopes
                            )
                            .withSuperAppToken(security?.superAppToken)
                            .withAuthTokenCheckUrl(
                                    security?.tokenCheckUrl ?: settings.miniAppTokenUrl
                            )
                            .withNotAuthorizedPanel(
                                    security?.notAuthorizedPanel ?: settings.miniAppNotAuthorizedUI
                            )
                            .withNotAuthorizedActivity(security?.notAuthorizedActivity)
                            .withRequestScopesPanel(
                                    security?.requestScopesPanel ?: settings.miniAppRequestScopesUI
                            )
                            .withRequestScopesActivity(security?.requestScopesActivity)
                            .build()
            // The signature fallback is the only default that depends on the mini app itself,
            // through settings.shouldCheckSignature(miniApp).
            return Builder()
                    .withMaxDays(options?.maxDays ?: settings.maxInstalledDays)
                    .withMaxCount(options?.maxCount ?: settings.maxInstalledCount)
                    .withUnhandledExceptionCatching(
                            options?.catchUnhandledExceptions ?: settings.catchUnhandledExceptions
                    )
                    .withDependenciesChecking(
                            options?.checkDependencies ?: settings.checkDynamicDependencies
                    )
                    .withApiMockingAllowed(options?.allowApiMocking ?: settings.allowApiMocking)
                    .withWebMiniAppsAllowed(options?.allowWebMiniApps ?: settings.allowWebMiniApps)
                    .withSignatureChecking(options?.checkSignature ?: settings.shouldCheckSignature(miniApp))
                    .withSecurityOptions(secOpts)
                    .build()
        }
    }
}
