package com.privinix.spinthebottle.api.data

/**
 * Each booster carries a fixed buggedChance value; across the six entries these add up to 110.
 */
enum class Booster(val buggedChance: Int): Serializable {
    RANDOM(25), SPIN_AGAIN(20), SPIN_OPPO(15),
    EXCHANGE(15), REWARD(15), DOUBLE(20);

    /**
     * The when is exhaustive over the enum, so adding a booster fails to compile until its text is
     * mapped.
     */
    fun getDesc(resIds: ResIds) : String {
        return when(this) {
            RANDOM -> resIds.boosterDescRandom
            SPIN_AGAIN -> resIds.boosterDescSpinAgain
            SPIN_OPPO -> resIds.boosterDescSpinOppo
            EXCHANGE -> resIds.boosterDescExchange
            REWARD -> resIds.boosterDescReward
            DOUBLE -> resIds.boosterDescDouble
        }
    }

    /**
     * Titles follow the same one-to-one mapping onto ResIds as the descriptions.
     */
    fun getTitle(resIds: ResIds) : String {
        return when(this) {
            RANDOM -> resIds.boosterTitleRandom
            SPIN_AGAIN -> resIds.boosterTitleSpinAgain
            SPIN_OPPO -> resIds.boosterTitleSpinOppo
            EXCHANGE -> resIds.boosterTitleExchange
            REWARD -> resIds.boosterTitleReward
            DOUBLE -> resIds.boosterTitleDouble
        }
    }
}
