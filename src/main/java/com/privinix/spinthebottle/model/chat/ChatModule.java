/*
 * Supplies ChatModel objects, building a new one on every call.
 */
package com.privinix.spinthebottle.model.chat;

import dagger.Module;
import dagger.Provides;

@Module
public class ChatModule {

    @Provides
    ChatModel provideChatModel() {
        return new ChatModel();
    }
}
