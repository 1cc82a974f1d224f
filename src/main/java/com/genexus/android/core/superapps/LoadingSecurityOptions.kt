/*
 * Holds the security settings used when loading a mini app, built through a fluent Builder in the
 * same way as LoadingOptions. The builder fields start unset, and build() copies them into an
 * immutable instance. Only checkScopes is non-null, starting as false, so every built object has a
 * definite scope-checking value. Every other field stays null unless its setter is called.
 */
package com.genexus.android.core.superapps

import android.app.Activity
import android.net.Uri

class LoadingSecurityOptions private constructor(
    val allowMiniAppGAMLogin: Boolean?,
    val checkScopes: Boolean,
    val superAppToken: String?,
    val tokenCheckUrl: Uri?,
    val notAuthorizedPanel: String?,
    val notAuthorizedActivity: Class<out Activity>?,
    val requestScopesPanel: String?,
    val requestScopesActivity: Class<out Activity>?
) {
    class Builder {
        private var allowMiniAppGAMLogin: Boolean? = null
        /**
         * Defaulting to false rather than null means scope checking is off unless a caller enables
         * it.
         */
        private var checkScopes: Boolean = false
        private var superAppToken: String? = null
        private var tokenCheckUrl: Uri? = null
        private var notAuthorizedPanel: String? = null
        private var notAuthorizedActivityClass: Class<out Activity>? = null
        private var requestScopesPanel: String? = null
        private var requestScopesActivityClass: Class<out Activity>? = null

        fun withMiniAppGAMLoginAllowed(allowMiniAppGAMLogin: Boolean) =
            apply { this.allowMiniAppGAMLogin = allowMiniAppGAMLogin }

        fun withScopesChecking(checkScopes: Boolean) = apply {
            this.checkScopes = checkScopes
        }

        fun withSuperAppToken(token: String?) = apply {
            superAppToken = token
        }

        fun withAuthTokenCheckUrl(url: Uri?) = apply {
            tokenCheckUrl = url
        }

        fun withNotAuthorizedPanel(panelName: String?) = apply {
            notAuthorizedPanel = panelName
        }

        /**
         * The type parameter accepts a Class of any Activity subclass, stored as Class<out
         * Activity>; passing null clears a previous value.
         */
        fun <T : Activity> withNotAuthorizedActivity(activityClass: Class<T>?) = apply {
            notAuthorizedActivityClass = activityClass
        }

        fun withRequestScopesPanel(panelName: String?) = apply {
            requestScopesPanel = panelName
        }

        fun <T : Activity> withRequestScopesActivity(activityClass: Class<T>?) = apply {
            requestScopesActivityClass = activityClass
        }

        /**
         * Arguments are positional and must stay in the constructor's order, since several
         * neighbouring parameters share a type.
         */
        fun build() = LoadingSecurityOptions(
            allowMiniAppGAMLogin,
            checkScopes,
            superAppToken,
            tokenCheckUrl,
            notAuthorizedPanel,
            notAuthorizedActivityClass,
            requestScopesPanel,
            requestScopesActivityClass
        )
    }
}
