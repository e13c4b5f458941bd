package com.privinix.spinthebottle.sound;

public abstract class BaseSoundTwo {
}
