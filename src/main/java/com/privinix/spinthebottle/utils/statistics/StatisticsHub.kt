/*
 * Holds two mutable gift counters that start at zero and change only through their public setters.
 */
package com.privinix.spinthebottle.utils.statistics

class StatisticsHub {
    var giftSeries = 0
    var giftReceivers = 0
}
