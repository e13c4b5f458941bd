/*
 * Plain data holder with public fields and no behaviour. Lists, strings and the nested object stay
 * null until assigned, while the booleans and ints start as false and 0.
 */
package com.privinix.spinthebottle.utils;

import java.util.ArrayList;

public class StoreItem {
    public String id;
    public ArrayList<String> user;
    public ArrayList<String> user_s;
    public ArrayList<String> user_r;
    public boolean vip;
    public boolean vip_s;
    public boolean vip_r;
    public ArrayList<String> platform;
    public ArrayList<String> social;
    public boolean birthday;
    public boolean birthday_s;
    public boolean birthday_r;
    public int friends_s;
    public int kisses_s;
    public AchievementS achievement_s;
}
