package daldetec.primoaccesso.steps;

import it.daldetec.inailapp.dto.primoaccesso.Province;
import it.daldetec.inailapp.dto.primoaccesso.Regioni;

/**
 * Host of the residence step: it loads the region list and, for the chosen region, the province
 * list, and hands both to the step.
 */
public interface PrimoAccessoStep2 {
    void onRegioniLoaded(Regioni regions);

    void onProvinceLoaded(Province provinces);

    void onStepInizialized();

    void loadRegioni();

    void onRegionChange(String istatRegione);
}
