/*
 * Exposes CardSelectionItemBinding::inflate as a singleton function object by delegating the
 * function type to it.
 */
package app.spay

import android.view.LayoutInflater
import android.view.ViewGroup

internal object CardSelectionInflater : (LayoutInflater, ViewGroup?, Boolean) -> CardSelectionItemBinding by CardSelectionItemBinding::inflate
