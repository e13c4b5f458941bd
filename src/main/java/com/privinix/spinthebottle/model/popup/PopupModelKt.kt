package com.privinix.spinthebottle.model.popup
