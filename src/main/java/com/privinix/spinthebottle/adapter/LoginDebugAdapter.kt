/*
 * Shows a debug list of login options. Each option is an enum constant that reads and toggles a
 * flag in Bottle's preferences. Because enum constants are shared singletons, the adapter puts its
 * Bottle into every constant when it is created, and a newer adapter replaces that reference. Each
 * row binds one option. Clicks flip the stored flag and refresh the row's binding, and text edits
 * go to the option's onTextChanged.
 */
package com.privinix.spinthebottle.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.widget.doOnTextChanged
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.adapter.viewholder.ItemHolder
import com.privinix.spinthebottle.databinding.LoginOptionItemBinding
import com.privinix.spinthebottle.utils.safeToastContext

class LoginDebugAdapter(bottle: Bottle) : RecyclerView.Adapter<ItemHolder>() {
    init {
        // Has to run before any option getter is read, because the lateinit bottle throws until it
        // is set.
        Options.entries.forEach { it.bottle = bottle }
    }

    override fun getItemCount(): Int = Options.entries.size

    /**
     * Every option uses the same layout, so one view type is enough.
     */
    override fun getItemViewType(position: Int): Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.login_option_item, parent, false)
        return ItemHolder(view)
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        holder.getBinding<LoginOptionItemBinding>().also {
            val option = Options.entries[position]
            it.option = option
            // Text edits go to the option. Only LOGIN_INBOX overrides onTextChanged to save them,
            // and the others ignore them.
            it.optionInput.doOnTextChanged { text, _, _, _ ->
                option.onTextChanged(text)
            }
        }
    }

    /**
     * Constants override isChecked and onClick. The text value and onTextChanged default to an
     * empty string and a no-op unless a constant overrides them.
     */
    enum class Options(val switchable: Boolean, val textable: Boolean, open val assetsName: String) {
        TEST_SERVER(true, false, "Test Server") {
            override val isChecked: Boolean
                get() = bottle.preferences.isTestServer

            override fun onClick(view: View) {
                bottle.preferences.isTestServer = !bottle.preferences.isTestServer
                // The view must belong to a data binding, or the !! throws. invalidateAll makes
                // the row read isChecked again.
                DataBindingUtil.findBinding<ViewDataBinding>(view)!!.invalidateAll()
            }
        },
        TEST_SERVER_DATA_URL(true, false, "server.json test url") {
            override val isChecked: Boolean
                get() = bottle.preferences.isTestServerDataEnabled

            override fun onClick(view: View) {
                bottle.preferences.isTestServerDataEnabled = !bottle.preferences.isTestServerDataEnabled
                DataBindingUtil.findBinding<ViewDataBinding>(view)!!.invalidateAll()
                // Also tells the user with a long toast that the app has to be restarted for the
                // change to take effect.
                Toast.makeText(view.safeToastContext, "Перезапусти приложение для применения", Toast.LENGTH_LONG).show()
            }
        },
        LOGIN_INBOX(true, true, "Login Inbox") {
            // When nothing has been saved yet, a sample info_v2 JSON message is used.
            override val text: String
                get() = bottle.preferences.testLoginInboxJson
                    ?: """{ "type": "info_v2", "ts": 0, "title": "My Info Message" }"""

            override val isChecked: Boolean
                get() = bottle.preferences.testLoginInbox

            override fun onClick(view: View) {
                bottle.preferences.testLoginInbox = !bottle.preferences.testLoginInbox
                DataBindingUtil.findBinding<ViewDataBinding>(view)!!.invalidateAll()
            }

            override fun onTextChanged(newText: CharSequence?) {
                // Null input clears the stored JSON, so the sample text shows again.
                bottle.preferences.testLoginInboxJson = newText?.toString()
            }
        };

        /**
         * Set from the adapter's init block; shared by all adapters because the constants are
         * singletons.
         */
        internal lateinit var bottle: Bottle

        open val text: String = ""
        open val isChecked: Boolean = false
        abstract fun onClick(view: View)
        open fun onTextChanged(newText: CharSequence?) {}
    }
}
