/*
 * Loads the Configuracao row through the bedel-consumidor Hibernate configuration. obter takes the
 * current session, runs an HQL select over all Configuracao entities, and closes the session in
 * finally. Any failure is wrapped in ApplicationException under one message key.
 */
package gov.pr.celepar.bedel.client.dao.implementation;

import gov.pr.celepar.bedel.client.dao.ConfiguracaoDAO;
import gov.pr.celepar.bedel.client.dao.RestricaoConsumidorDAO;
import gov.pr.celepar.bedel.client.pojo.Configuracao;
import gov.pr.celepar.framework.database.HibernateUtilFactory;
import gov.pr.celepar.framework.exception.ApplicationException;

import org.apache.log4j.Logger;
import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;

/**
 * DAO do objeto Configuracao.
 */
public class HibernateConfiguracaoDAO implements ConfiguracaoDAO {

    /**
     * The logger is registered under the RestricaoConsumidorDAO category, so messages from this
     * class appear under that name.
     */
    private static Logger log = Logger.getLogger(RestricaoConsumidorDAO.class);

    /**
     * Obtém o POJO de Configuração.
     * @return POJO Configuracao
     * @throws ApplicationException Lançada quando algum problema acontece.
     * @throws Exception Lançada quando algum problema acontece.
     */
    public Configuracao obter() throws ApplicationException, Exception {
        try {
            Session session = HibernateUtilFactory.getInstance("bedel-consumidor").currentSession();
            Query q = session.createQuery("SELECT C FROM Configuracao C");
            // uniqueResult returns null when the table is empty. It throws when there is more than
            // one row, and the catches below turn that into ApplicationException.
            return (Configuracao) q.uniqueResult();
        } catch (HibernateException e) {
            throw new ApplicationException("mensagem.erro.configuracao.obter", e);
        } catch (Exception e) {
            // Failures that are not HibernateException are wrapped with the extra argument 1.
            throw new ApplicationException("mensagem.erro.configuracao.obter", e, 1);
        } finally {
            // A failure while closing is only logged, so it never replaces the returned value or
            // the exception already being thrown.
            try {
                HibernateUtilFactory.getInstance("bedel-consumidor").closeSession();
            } catch (Exception e) {
                log.error("Erro ao Fechar Conexao com o Hibernate: ", e);
            }
        }
    }

}
