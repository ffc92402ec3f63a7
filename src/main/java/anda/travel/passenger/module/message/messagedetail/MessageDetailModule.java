/*
 * Gives the message detail presenter the view this Dagger module was constructed with, one view
 * per module.
 */
package anda.travel.passenger.module.message.messagedetail;

import dagger.Module;
import dagger.Provides;

@Module
public class MessageDetailModule {
  private final MessageDetailContract.View2 view;

  public MessageDetailModule(MessageDetailContract.View2 view) {
    this.view = view;
  }

  @Provides
  MessageDetailContract.View2 provideView() {
    return view;
  }
}
