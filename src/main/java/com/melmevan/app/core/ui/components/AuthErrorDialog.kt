package com.melmevan.app.core.ui.components

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/**
 * Shows a failed sign-in's [message]. "Try Again" and dismissing the dialog both call
 * [onTryAgain]; "Forgot Password?" calls [onForgotPassword].
 */
@Composable
fun AuthErrorDialog(
    message: String,
    onTryAgain: () -> Unit,
    onForgotPassword: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onTryAgain,
        title = { Text("Sign In Failed") },
        text = { Text(message) },
        confirmButton = {
            TextButton(onClick = onTryAgain, content = AuthErrorDialogButtons.tryAgainButtonContent)
        },
        dismissButton = {
            TextButton(onClick = onForgotPassword, content = AuthErrorDialogButtons.forgotPasswordButtonContent)
        },
    )
}
