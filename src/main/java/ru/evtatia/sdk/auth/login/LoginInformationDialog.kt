/*
 * Bottom sheet that inflates the login information layout and closes itself when its single button
 * is tapped. After the view is created, a listener sets the sheet's peek height from the content's
 * measured height. The companion's show adds a new instance under TAG.
 */
package ru.evtatia.sdk.auth.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewmodel.CreationExtras
import behavior.BehaviorUtils
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.ui.PrimaryButtonView
import sheet.BaseBottomSheetDialog

class LoginInformationDialog : BaseBottomSheetDialog() {

    /**
     * Empty extras mean view model factories for this dialog get none of the default extras, such
     * as the fragment arguments.
     */
    override val defaultViewModelCreationExtras: CreationExtras get() = CreationExtras.Empty

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View = inflater.inflate(R.layout.auth_login_information, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fit the sheet to the measured height of the content
        attachListener(
            {
                BehaviorUtils.from(this).setPeekHeight(view.measuredHeight)
            }
        )

        view.findViewById<PrimaryButtonView>(R.id.button).setOnClickListener(::onCloseClick)
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    companion object {
        /**
         * Used as the fragment tag, so findFragmentByTag(TAG) on the same manager locates the
         * shown dialog.
         */
        const val TAG = "LoginInformationDialog"

        fun show(manager: FragmentManager) {
            LoginInformationDialog().show(manager, TAG)
        }
    }
}
