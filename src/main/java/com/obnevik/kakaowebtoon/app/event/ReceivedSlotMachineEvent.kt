package com.obnevik.kakaowebtoon.app.event

/**
 * Posted on the EventBus to draw the lucky draw shown as a slot machine again: LotteryFragment
 * sends LoadReward when its slot machine child is on screen.
 */
class ReceivedSlotMachineEvent
