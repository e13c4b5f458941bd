package com.privinix.spinthebottle.adapter
