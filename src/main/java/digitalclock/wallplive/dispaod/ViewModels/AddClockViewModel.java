/*
 * Gives screens one lifecycle-aware access point to stored Model_DigitalClock rows. The
 * constructor builds a ClockRepository and asks it once for nine LiveData lists, and each getter
 * hands back the same instance every time, so all observers of one getter share one query. Writes
 * (insert, update, delete, deleteBYID) pass straight through to the repository, and nothing here
 * refreshes the lists, so any change reaches observers only through the repository's LiveData.
 */
package digitalclock.wallplive.dispaod.ViewModels;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import digitalclock.wallplive.dispaod.Models.Model_DigitalClock;
import digitalclock.wallplive.dispaod.RoomDataBase.ClockRepository;

import java.util.List;

public class AddClockViewModel extends AndroidViewModel {
    /**
     * The only data source; every query and write in this class goes through it.
     */
    private final ClockRepository internetSpeedRepository;
    /**
     * Set once in the constructor and never re-queried, so callers observing the same getter share
     * this instance.
     */
    private final LiveData<List<Model_DigitalClock>> allSpeedData;
    private final LiveData<List<Model_DigitalClock>> allOriginalSpeedData;
    private final LiveData<List<Model_DigitalClock>> allOriginalemojiSpeedData;
    private final LiveData<List<Model_DigitalClock>> allOriginalSpeedDatawall;
    private final LiveData<List<Model_DigitalClock>> allOriginalemojiSpeedDatawall;
    private final LiveData<List<Model_DigitalClock>> allCreationSpeedData;
    private final LiveData<List<Model_DigitalClock>> allCreationemojiSpeedData;
    private final LiveData<List<Model_DigitalClock>> allCreationSpeedDatawall;
    private final LiveData<List<Model_DigitalClock>> allCreationemojiSpeedDatawall;

    public AddClockViewModel(@NonNull Application application) {
        super(application);
        // Built from the Application rather than an Activity, so the repository holds no screen
        // reference while the ViewModel is retained.
        internetSpeedRepository = new ClockRepository(application);
        // All nine lists are requested here, before any getter can run, so each final field is set
        // for the whole life of the ViewModel.
        allSpeedData = internetSpeedRepository.getAllData();
        allOriginalSpeedData = internetSpeedRepository.getAllOriginalData();
        allOriginalemojiSpeedData = internetSpeedRepository.getAllOriginalEmojiData();
        allOriginalSpeedDatawall = internetSpeedRepository.getAllOriginalDatawall();
        allOriginalemojiSpeedDatawall = internetSpeedRepository.getAllOriginalEmojiDatawall();
        allCreationSpeedData = internetSpeedRepository.getAllCreationData();
        allCreationemojiSpeedData = internetSpeedRepository.getAllCreationEmojiData();
        allCreationSpeedDatawall = internetSpeedRepository.getAllCreationDatawall();
        allCreationemojiSpeedDatawall = internetSpeedRepository.getAllCreationEmojiDatawall();
    }

    public void insert(Model_DigitalClock internetSpeed) {
        internetSpeedRepository.insert(internetSpeed);
    }

    public LiveData<List<Model_DigitalClock>> getAllSpeedData() {
        return allSpeedData;
    }

    public LiveData<List<Model_DigitalClock>> getAllOriginalSpeedData() {
        return allOriginalSpeedData;
    }

    public LiveData<List<Model_DigitalClock>> getAllOriginalEmojiData() {
        return allOriginalemojiSpeedData;
    }

    public LiveData<List<Model_DigitalClock>> getAllOriginalSpeedDataWall() {
        return allOriginalSpeedDatawall;
    }

    public LiveData<List<Model_DigitalClock>> getAllOriginalEmojiDataWall() {
        return allOriginalemojiSpeedDatawall;
    }

    public LiveData<List<Model_DigitalClock>> getAllCreationSpeedData() {
        return allCreationSpeedData;
    }

    public LiveData<List<Model_DigitalClock>> getAllCreationEmojiSpeedData() {
        return allCreationemojiSpeedData;
    }

    public LiveData<List<Model_DigitalClock>> getAllCreationSpeedDatawall() {
        return allCreationSpeedDatawall;
    }

    public LiveData<List<Model_DigitalClock>> getAllCreationEmojiSpeedDatawall() {
        return allCreationemojiSpeedDatawall;
    }

    public void update(Model_DigitalClock internetSpeed) {
        internetSpeedRepository.update(internetSpeed);
    }

    public void delete(Model_DigitalClock internetSpeed) {
        // Logged at error level under tag "deleteitem", with the model's toString, before the
        // repository call.
        Log.e("deleteitem", "delete: " + internetSpeed);
        internetSpeedRepository.delete(internetSpeed);
    }

    /**
     * Removes a row by its int id instead of by entity, for callers that hold only the id; this
     * log line does not include the id.
     */
    public void deleteBYID(int internetSpeed) {
        Log.e("deleteitem", "delete: ");
        internetSpeedRepository.deleteBYID(internetSpeed);
    }
}
