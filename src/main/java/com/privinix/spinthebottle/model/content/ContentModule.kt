/*
 * Each factory method builds a new instance on every call and caches nothing, so two calls always
 * return two separate objects.
 */
package com.privinix.spinthebottle.model.content

class ContentModule {

    fun provideProfileModel() = ProfileModel()

    fun providePlayerHolder() = PlayerHolder()

    fun provideContentModel() = ContentModel()

    fun provideMusicSearch() = MusicSearch()

    fun provideYoutubeSearch() = YoutubeSearch()

    fun provideAchvHolder() = AchvHolder()

    fun provideChatMessageHolder() = ChatActions()

    fun provideReceiversViewModel() = ContentGiftsViewModel()

}
