// Stand-in for jetlibrary's view-model extensions (not served): a request off the main thread, its result on it.
package com.huaksj.jetlibrary.ext

import androidx.lifecycle.viewModelScope
import com.huaksj.jetlibrary.base.viewmodel.BaseViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Runs [block] off the main thread (after the view model's earlier requests), then [success] on it,
 * only when the block gave a result.
 */
fun <T> BaseViewModel.launch(block: () -> T?, success: (T) -> Unit) {
    viewModelScope.launch {
        runCatching { withContext(requestDispatcher) { block() } }
            .onFailure { it.printStackTrace() }
            .getOrNull()?.let(success)
    }
}

/** As [launch], but a block that throws or gives no result reaches [error] (on the main thread). */
fun <T> BaseViewModel.launchWithError(block: () -> T?, success: (T) -> Unit, error: (Throwable) -> Unit) {
    viewModelScope.launch {
        runCatching { withContext(requestDispatcher) { block() } ?: throw IllegalStateException("no result") }
            .fold(success, error)
    }
}
