/*
 * Builds a Player for someone not seated at the table, from either a UserShort or a profile
 * message. Only id, name, the male flag and the photo URL are copied, and the profile's user_id
 * becomes the id.
 */
package com.privinix.spinthebottle.api.data.synthetic

import com.privinix.spinthebottle.api.data.Player
import com.privinix.spinthebottle.api.data.UserShort
import com.privinix.spinthebottle.api.data.response.ProfileMessage

class OffTablePlayer : Player {
    constructor(userShort: UserShort) : super() {
        id = userShort.id
        name = userShort.name
        male = userShort.male
        photo_url = userShort.photo_url
    }

    constructor(profileMessage: ProfileMessage) : super() {
        id = profileMessage.user_id
        name = profileMessage.name
        male = profileMessage.male
        photo_url = profileMessage.photo_url
    }
}
