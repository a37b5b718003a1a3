// Stand-in for Create's hose pulley, the mixin's target.
package com.simibubi.create.content.fluids.hosePulley

class HosePulleyBlockEntity
