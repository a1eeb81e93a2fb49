-- DMED export tables; plain SQL that H2 and PostgreSQL both run.
CREATE TABLE empresa (
    id BIGINT PRIMARY KEY,
    razao_social VARCHAR(150) NOT NULL,
    empresa_matriz_id BIGINT REFERENCES empresa (id)
);

CREATE TABLE config_dmed (
    empresa_mlf_id BIGINT PRIMARY KEY,
    registro_oppas BOOLEAN NOT NULL,
    registro_pss BOOLEAN NOT NULL,
    tipo_declarante INTEGER NOT NULL,
    registro_ans VARCHAR(6),
    registro_cnes VARCHAR(7),
    indicador_situacao_especial BOOLEAN NOT NULL,
    data_evento DATE
);

CREATE TABLE forcli (
    id BIGINT PRIMARY KEY,
    cpf VARCHAR(11) NOT NULL,
    nome VARCHAR(150) NOT NULL
);

CREATE TABLE lancamento_saida (
    id BIGINT PRIMARY KEY,
    empresa_id BIGINT NOT NULL REFERENCES empresa (id),
    forcli_id BIGINT NOT NULL REFERENCES forcli (id),
    data DATE NOT NULL,
    valor DECIMAL(15,2) NOT NULL
);

CREATE TABLE beneficiario (
    id BIGINT PRIMARY KEY,
    forcli_id BIGINT NOT NULL REFERENCES forcli (id),
    cpf VARCHAR(11),
    nome VARCHAR(150) NOT NULL,
    data_nascimento DATE
);

CREATE TABLE lancamento_saida_beneficiario (
    lancamento_saida_id BIGINT NOT NULL REFERENCES lancamento_saida (id),
    beneficiario_id BIGINT NOT NULL REFERENCES beneficiario (id),
    valor DECIMAL(15,2) NOT NULL,
    PRIMARY KEY (lancamento_saida_id, beneficiario_id)
);
