// Stand-in for Create's animated float.
package com.simibubi.create.foundation.utility.animation

class LerpedFloat(val value: Float)
