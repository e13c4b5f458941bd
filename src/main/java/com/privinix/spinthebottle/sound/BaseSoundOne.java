package com.privinix.spinthebottle.sound;

public abstract class BaseSoundOne {
}
