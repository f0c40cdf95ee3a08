package com.obnevik.kakaowebtoon.app.event

/**
 * Posted on the EventBus to draw the lucky draw shown as a gift box again: LotteryFragment sends
 * LoadReward when its gift box child is on screen.
 */
class ReceivedGiftBoxEvent
